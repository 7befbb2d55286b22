/*
 * Compares Sha1Util.digestHex with a known answer, and with the platform SHA-1 at lengths on the
 * padding edges.
 */
package com.sj.sjbrowser.app;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class Sha1UtilTest {

    @Test
    public void digestsAcrossThePaddingBoundaries() throws Exception {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Sha1Util.digestHex("abc".getBytes("UTF-8")));
        // 55, 56 and 64 bytes: one or two padded blocks
        for (int n : new int[]{55, 56, 64}) {
            byte[] msg = new byte[n];
            java.util.Arrays.fill(msg, (byte) 'a');
            StringBuilder expected = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(msg)) {
                expected.append(String.format("%02x", b));
            }
            assertEquals(expected.toString(), Sha1Util.digestHex(msg));
        }
    }
}
