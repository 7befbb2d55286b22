/*
 * Checks SplashAct's start-up against the test backend. It must save a non-empty "appLinks"
 * preference, open GuideActivity with two banners passed as a serializable list, and finish
 * itself.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.os.Looper;

import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.net.bean.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    @Test
    public void postsTheDeviceThenGoesToTheGuideWithTheBanners() throws Exception {
        SplashAct splash = Robolectric.buildActivity(SplashAct.class).setup().get();
        final Intent[] next = new Intent[1];
        // Each pass advances the main looper by 100 ms, so delayed posts run, and stops once an
        // activity has been started.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
        // The banners travel as a serialized ArrayList; the unchecked cast holds because that is
        // the type put into the extra.
        ArrayList<Banner> banners = (ArrayList<Banner>) next[0].getSerializableExtra("banners");
        assertEquals(2, banners.size());
        assertFalse(PrefsUtil.getString(splash, "appLinks", "").isEmpty());
        // The splash finishes so back from the guide does not return to it.
        assertEquals(true, splash.isFinishing());
    }
}
