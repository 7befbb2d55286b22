// Stand-in for VasSonic (com.tencent.sonic.sdk): SonicEngine.
package com.tencent.sonic.sdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The web page cache engine: one instance, pages cached as files in the runtime's cache folder,
 * named after the url.
 */
public class SonicEngine {
    private static SonicEngine engine;
    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    /** Whether the engine was created. */
    public static boolean isGetInstanceAllowed() {
        return engine != null;
    }

    /** Creates the engine once. */
    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (engine == null) {
            engine = new SonicEngine(runtime);
        }
        return engine;
    }

    public static SonicEngine getInstance() {
        return engine;
    }

    /** Preload: fetches the page into the cache in the background; false when it is cached already. */
    public boolean preCreateSession(final String url, SonicSessionConfig config) {
        final File file = file(url);
        if (file.exists()) {
            return false;
        }
        new Thread(() -> fetch(url, file)).start();
        return true;
    }

    /** A session for the page. */
    public SonicSession createSession(String url, SonicSessionConfig config) {
        return new SonicSession(this, url, config);
    }

    /** Clears the cache. */
    public void cleanCache() {
        File[] files = runtime.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    File file(String url) {
        File dir = runtime.getCacheDir();
        dir.mkdirs();
        return new File(dir, Integer.toHexString(url.hashCode()));
    }

    /** Downloads the page to a part file and renames it when whole; a failure leaves no entry. */
    private static void fetch(String url, File file) {
        File part = new File(file.getPath() + ".part");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            part.delete();
            return;
        }
        part.renameTo(file);
    }
}
