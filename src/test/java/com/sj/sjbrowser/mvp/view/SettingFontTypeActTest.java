/*
 * Checks that SettingFontTypeAct's third button saves a font asset path under "typeface" and
 * broadcasts the same path with a typeface-change action.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import static com.sj.sjbrowser.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFontTypeActTest {

    @Test
    public void aButtonSavesTheTypefaceThenBroadcastsIt() {
        SettingFontTypeAct act = Robolectric.buildActivity(SettingFontTypeAct.class).setup().get();
        // ButterKnife's debounce flag stays off when an earlier test ends before its re-enable runs.
        tap(act.findViewById(R.id.btn3));
        // The null default means the assertion fails if nothing was saved, not just if a different
        // path was.
        assertEquals("fonts/fzpxt.ttf", PrefsUtil.getString(act, "typeface", null));
        // Index 0 takes the first broadcast the application sent, so the save must not be preceded
        // by any other broadcast.
        Intent sent = shadowOf(act.getApplication()).getBroadcastIntents().get(0);
        assertEquals("font.TYPEFACE_CHANGE", sent.getAction());
        assertEquals("fonts/fzpxt.ttf", sent.getStringExtra("typeface"));
    }
}
