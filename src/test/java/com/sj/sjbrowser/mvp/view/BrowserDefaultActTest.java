/*
 * Tapping the set button must toast a not-yet-available message, and an OK activity result fed in
 * through the shadow must toast the success message.
 */
package com.sj.sjbrowser.mvp.view;

import android.app.Activity;

import com.sj.sjbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static com.sj.sjbrowser.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserDefaultActTest {

    @Test
    public void theButtonAndAnOkResultToast() {
        BrowserDefaultAct act = Robolectric.buildActivity(BrowserDefaultAct.class).setup().get();
        tap(act.findViewById(R.id.tv_set));
        assertEquals("功能正在开发中...", ShadowToast.getTextOfLatestToast());
        // Feeds an OK result with request code 0 and no data straight into the activity, without
        // any real screen having been launched.
        shadowOf(act).callOnActivityResult(0, Activity.RESULT_OK, null);
        assertEquals("设置默认浏览器成功", ShadowToast.getTextOfLatestToast());
    }
}
