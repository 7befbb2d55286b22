package com.sj.sjbrowser.app;

/**
 * SHA-1 over a whole byte array. hashState and wordBuffer are static and reused by every call.
 * digestBytes copies the result into a new array before returning.
 */
public class Sha1Util {
    private final static int H0 = 0x67452301;
    private final static int H1 = 0xEFCDAB89;
    private final static int H2 = 0x98BADCFE;
    private final static int H3 = 0x10325476;
    private final static int H4 = 0xC3D2E1F0;

    private final static int K0 = 0x5a827999; // floor((2 ^ 30) * sqrt(2))
    private final static int K20 = 0x6ed9eba1; // floor((2 ^ 30) * sqrt(3))
    private final static int K40 = 0x8f1bbcdc; // floor((2 ^ 30) * sqrt(5))
    private final static int K60 = 0xca62c1d6; // floor((2 ^ 30) * sqrt(10))

    public final static int DIGEST_LENGTH = 20;

    /**
     * updateDigest copies these into hashState at the start of every message.
     */
    public static final int[] INITIAL_HASH =
            { H0, H1, H2, H3, H4 };

    /**
     * The SHA1 state; ie. the hash value H0,H1,H2,H3,H4.
     */
    public static int[] hashState;

    /**
     * Temporary memory used during the SHA1 hash function; the W array.
     */
    public static int[] wordBuffer;

    static {
        hashState = new int[INITIAL_HASH.length];
        wordBuffer = new int[80];
    }

    /**
     * Gives two lowercase hex digits, high nibble first, e.g. (byte) 0xA5 gives "a5". The 0x0f
     * mask drops the sign bits from promoting the byte to int.
     */
    public static String toHexChars(byte b) {
        char[] lookUpArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        char[] data = new char[2];
        data[0] = lookUpArray[((b >>> 4) & 0x0f)];
        data[1] = lookUpArray[(b & 0x0f)];
        return new String(data);
    }

    /*
     * input byte array convert to a HEX string
     */
    public static String bytesToHex(byte[] bArray) {
        String ret = "";
        for (int i = 0; i < bArray.length; i++) {
            ret += toHexChars(bArray[i]);
        }

        return ret;
    }

    /**
     * Each & 0xFF stops a negative byte from sign-extending into the higher bits.
     */
    public static int readBigEndianInt(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFF) << 24)
                | ((buffer[offset + 1] & 0xFF) << 16)
                | ((buffer[offset + 2] & 0xFF) << 8)
                | (buffer[offset + 3] & 0xFF);
    }

    public static void writeBigEndianInt(int i, byte[] buffer, int offset) {
        buffer[offset] = (byte) ((i >>> 24) & 0xFF);
        buffer[offset + 1] = (byte) ((i >>> 16) & 0xFF);
        buffer[offset + 2] = (byte) ((i >>> 8) & 0xFF);
        buffer[offset + 3] = (byte) (i & 0xFF);
    }

    public static byte[] padMessage(final byte[] message) {
        final int length = message.length;
        // The total is a multiple of 64 with room for the 0x80 byte and 8 length bytes. Lengths 0
        // and 55 give 64; 56 and 64 give 128.
        final int finalLength = ((length % 64) < (64 - 8)) ?
                (length + (64 - (length % 64))) :
                (length + 64 + (64 - (length % 64)));
        final byte[] paddedMessage = new byte[finalLength];

        System.arraycopy(message, 0, paddedMessage, 0, length);

        // Add '1' bit:
        paddedMessage[length] = Integer.valueOf(0x80).byteValue();

        // Pad so the length % 64 == 56
        for (int i = length + 1; i < finalLength - 8; i++)
            paddedMessage[i] = 0;

        // Add length in bits:
        final long lengthInBits = ((long) length) * 8;
        // Bit length as a 64-bit big-endian value in the last 8 bytes, e.g. 3 bytes gives 24, so
        // the last byte is 0x18.
        paddedMessage[finalLength - 1] =
                Long.valueOf(lengthInBits & 0xff).byteValue();
        paddedMessage[finalLength - 2] =
                Long.valueOf((lengthInBits >> 8) & 0xff).byteValue();
        paddedMessage[finalLength - 3] =
                Long.valueOf((lengthInBits >> 16) & 0xff).byteValue();
        paddedMessage[finalLength - 4] =
                Long.valueOf((lengthInBits >> 24) & 0xff).byteValue();
        paddedMessage[finalLength - 5] =
                Long.valueOf((lengthInBits >> 32) & 0xff).byteValue();
        paddedMessage[finalLength - 6] =
                Long.valueOf((lengthInBits >> 40) & 0xff).byteValue();
        paddedMessage[finalLength - 7] =
                Long.valueOf((lengthInBits >> 48) & 0xff).byteValue();
        paddedMessage[finalLength - 8] =
                Long.valueOf((lengthInBits >> 56) & 0xff).byteValue();

        return paddedMessage;
    }

    /**
     * Updates the digest using the specified array of bytes.
     *
     * @param message
     *      the array of bytes.
     */
    public static int updateDigest(final byte[] message) {
        // Resets the state so each message is hashed from scratch.
        System.arraycopy(INITIAL_HASH, 0, hashState, 0, INITIAL_HASH.length);

        final byte[] paddedMessage = padMessage(message);

        // paddedMessage.length is always a multiple of 64, so no bytes are left over.
        final int chunkCount = paddedMessage.length / 64;
        for (int chunkIndex = 0; chunkIndex < chunkCount; ++chunkIndex) {

            for (int i = 0; i < 16; ++i) {
                wordBuffer[i] = readBigEndianInt(paddedMessage,
                        chunkIndex * 64 + i * 4);
            }

            // Reads wordBuffer[0..15] and adds its result into hashState.
            processBlock();
        }
        return DIGEST_LENGTH;
    }

    public static void processBlock() {
      /*
       * SHA-1 hash
       *
       * Initialize hash value for this chunk:
       */
        int a, b, c, d, e, f, k, temp;

      /*
       * Extend the 16 32-bit words into 80 32-bit words:
       */
        for (int i = 16; i <= 79; i++) {
            // Expands the 16 loaded words to 80, each one depending on four earlier words.
            wordBuffer[i] =
                    rotateLeft(wordBuffer[i - 3] ^ wordBuffer[i - 8]
                                    ^ wordBuffer[i - 14] ^ wordBuffer[i - 16],
                            1);
        }

        a = hashState[0];
        b = hashState[1];
        c = hashState[2];
        d = hashState[3];
        e = hashState[4];

        // Four groups of 20 rounds, each with its own function and constant.
        for (int i = 0; i < 80; i++) {
            f = 0;
            k = 0;
            if (i < 20) {
                f = choose(b, c, d);
                k = K0;
            }
            else if (i < 40) {
                f = parity(b, c, d);
                k = K20;
            }
            else if (i < 60) {
                f = majority(b, c, d);
                k = K40;
            }
            else if (i < 80) {
                f = parityFinalRounds(b, c, d);
                k = K60;
            }
            // int addition wraps modulo 2^32, which is what SHA-1 needs here.
            temp = rotateLeft(a, 5) + f + e + wordBuffer[i] + k;
            e = d;
            d = c;
            c = rotateLeft(b, 30);
            b = a;
            a = temp;
        }

        for (int i = 0; i < hashState.length; i++) {
            hashState[i] = hashState[i] + new int[]{a, b, c, d, e}[i];
        }

        // Cleared after each block. The next block overwrites words 0 to 15 before expanding.
        for (int i = 0; i < wordBuffer.length; ++i)
            wordBuffer[i] = 0;
    }

    /**
     * Completes the hash computation by performing final operations such
     * as padding. Computes the final hash and returns the final hash
     * values as a byte array of 20 bytes.
     *
     * @return the array of bytes.
     */
    public static byte[] digestBytes(final byte[] message) {

        updateDigest(message);

        final byte[] result = new byte[DIGEST_LENGTH];
        for (int i = 0; i < hashState.length; ++i) {
            writeBigEndianInt(hashState[i], result, 0 + i * 4);
        }

        return result;
    }

    /**
     * Completes the hash computation by performing final operations such
     * as padding. Computes the final hash and returns the final hash
     * values as a String of 40 hex digits.
     *
     * @return the hash computation in hex.
     */
    public static String digestHex(final byte[] message) {
        // 20 bytes become 40 lowercase hex characters.
        return bytesToHex(digestBytes(message));
    }

    /**
     * Called with n = 1, 5 and 30. The unsigned >>> keeps sign bits from filling in.
     */
    public static int rotateLeft(int x, int n) {
        return (x << n) | (x >>> (32 - n));
    }

    public static int choose(int x, int y, int z) {
        return (x & y) | (~x & z);
    }

    public static int parity(int x, int y, int z) {
        return x ^ y ^ z;
    }

    public static int majority(int x, int y, int z) {
        return (x & y) | (x & z) | (y & z);
    }

    /**
     * Same as parity; used for rounds 60 to 79.
     */
    public static int parityFinalRounds(int x, int y, int z) {
        return x ^ y ^ z;
    }

}
