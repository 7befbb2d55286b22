/*
 * Robolectric tests of MainActivity. Setup clears the cache engine's static instance and saves one
 * backend page as both the stored and the picked URL. One test taps the three mode buttons and
 * checks each started BrowserActivity intent. It then checks that preload succeeds, is refused
 * once the page is cached, and succeeds again after reset. The other test walks through the
 * storage permission answers and checks that the engine stays unavailable until the grant.
 */
package com.sj.sjbrowser;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sj.sjbrowser.vassonic.BrowserActivity;
import com.tencent.sonic.sdk.SonicEngine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * backend() returns the base address from Backend.start; this path is the page every test
     * opens.
     */
    private final String url = backend() + "page/nav-weather";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void pickAStandInUrl() {
        // SonicEngine keeps a static instance; clearing it keeps one test's engine from carrying
        // into the next.
        ReflectionHelpers.setStaticField(SonicEngine.class, "engine", null);
        // commit writes synchronously, so the values are stored before the activity under test
        // reads them.
        app.getSharedPreferences("sonic_url_list", 0).edit().putString("urls", url).putString("selected", url).commit();
    }

    @Test
    public void opensThePageInEachModePreloadsAndResetsTheCache() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_default_mode, R.id.btn_sonic, R.id.btn_sonic_with_offline};
        // The mode index follows the button order: 0 default, 1 sonic, 2 sonic with offline,
        // checked through PARAM_MODE.
        for (int mode = 0; mode < 3; mode++) {
            act.findViewById(buttons[mode]).performClick();
            Intent next = shadowOf(act).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(url, next.getStringExtra(BrowserActivity.PARAM_URL));
            assertEquals(mode, next.getIntExtra(BrowserActivity.PARAM_MODE, -1));
        }
        act.findViewById(R.id.btn_sonic_preload).performClick();
        assertEquals("Preload start up success!", ShadowToast.getTextOfLatestToast());
        // one preload at a time: the next tap waits until the page is in the cache
        File cache = new File(app.getCacheDir(), "sonic");
        // Polls until the cache folder holds exactly one entry without a .part suffix. await fails
        // after about 250 tries.
        await(() -> cache.list().length == 1 && !cache.list()[0].endsWith(".part"));
        act.findViewById(R.id.btn_sonic_preload).performClick();
        assertEquals("Preload start up fail!", ShadowToast.getTextOfLatestToast());
        // Reset clears the cache, so the same preload is accepted again.
        act.findViewById(R.id.btn_reset).performClick();
        act.findViewById(R.id.btn_sonic_preload).performClick();
        assertEquals("Preload start up success!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCacheStartsOnlyOnceStorageIsGranted() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object asked = shadowOf(act).getLastRequestedPermission();
        rationale(true); // a plain denial may be asked again
        answer(act, PackageManager.PERMISSION_DENIED);
        Object again = shadowOf(act).getLastRequestedPermission();
        assertNotSame(asked, again);
        assertEquals(1, shadowOf(act).getLastRequestedPermission().requestCode);
        assertFalse(SonicEngine.isGetInstanceAllowed());
        // "don't ask again" and an interrupted request (no results) ask no more
        rationale(false);
        answer(act, PackageManager.PERMISSION_DENIED);
        act.onRequestPermissionsResult(1, new String[0], new int[0]);
        // assertSame shows that no new request was made after the second denial or the empty
        // result.
        assertSame(again, shadowOf(act).getLastRequestedPermission());
        assertFalse(SonicEngine.isGetInstanceAllowed());
        // With storage still denied, reset and preload run without an engine, so preload fails.
        act.findViewById(R.id.btn_reset).performClick();
        act.findViewById(R.id.btn_sonic_preload).performClick();
        assertEquals("Preload start up fail!", ShadowToast.getTextOfLatestToast());
        answer(act, PackageManager.PERMISSION_GRANTED);
        assertTrue(SonicEngine.isGetInstanceAllowed());
    }

    private void rationale(boolean show) {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, show);
    }

    // As the system delivers it: the pending request is cleared first.
    private static void answer(MainActivity act, int result) {
        // Clears the activity's pending-request flag so that it treats the next requestPermissions
        // as a new request.
        ReflectionHelpers.setField(act, "mHasCurrentPermissionsRequest", false);
        act.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }
}
