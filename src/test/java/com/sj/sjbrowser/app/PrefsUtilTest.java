package com.sj.sjbrowser.app;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    @Test
    public void readsBackWhatWasWrittenOrTheDefault() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("none", PrefsUtil.getString2(c, "appLinks", "none"));
        assertEquals(14, PrefsUtil.getInt2(c, "FontSize", 14));
        PrefsUtil.putString(c, "appLinks", "a");
        PrefsUtil.putString(c, "appLinks", "b");
        PrefsUtil.putInt(c, "FontSize", 22);
        assertEquals("b", PrefsUtil.getString2(c, "appLinks", "none"));
        assertEquals(22, PrefsUtil.getInt2(c, "FontSize", 14));
    }
}
