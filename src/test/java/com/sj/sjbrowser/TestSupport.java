package com.sj.sjbrowser;

import android.os.Looper;

import com.sj.sjbrowser.backend.Backend;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' side of the host: the backend stand-in, and waiting for replies that arrive on background threads.
 */
public class TestSupport {

    public static String backend() {
        return Backend.start();
    }

    /** Runs the main looper until the condition holds, while the network replies come in. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
