/*
 * Checks that picking a font-size tab in SettingFontSizeAct stores the size in preferences and
 * resizes the preview. A FuncAct already showing news picks up the new size when it comes back to
 * the foreground. A later settings screen reselects the stored tab.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingFontSizeActTest {

    @BeforeClass
    public static void start() {
        backend();
    }

    private static float sp(TextView v) {
        // Divides the pixel size by scaledDensity to get sp: a 33 px text at scaledDensity 1.5
        // reads as 22 sp.
        return v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity;
    }

    private static TextView firstTopic(FuncAct main) {
        RecyclerView rv = main.findViewById(R.id.rv_news);
        rv.measure(0, 0);
        // Laying out at 480x1600 makes the RecyclerView create its first row so its topic view can
        // be read.
        rv.layout(0, 0, 480, 1600);
        return rv.getChildAt(0).findViewById(R.id.tv_topic);
    }

    @Test
    public void aTabSavesTheSizeAndThePreviewAndNewsRowsFollow() throws Exception {
        ActivityController<FuncAct> main = Robolectric.buildActivity(FuncAct.class).setup();
        await(() -> {
            RecyclerView rv = main.get().findViewById(R.id.rv_news);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        // FuncAct is paused and stopped, as if covered by the settings screen, so resuming it
        // later exercises its return path.
        main.pause().stop();

        SettingFontSizeAct act = Robolectric.buildActivity(SettingFontSizeAct.class).setup().get();
        TabLayout tabs = act.findViewById(R.id.tabLayout);
        // Tab index 4 maps to 22, the value saved under "FontSize".
        tabs.getTabAt(4).select();
        assertEquals(22, PrefsUtil.getInt(act, "FontSize", 0));
        assertEquals(22f, sp(act.findViewById(R.id.tv_font)), 0.01);

        // Restarting and resuming FuncAct must reapply the stored size to rows it already created.
        main.restart().start().resume();
        assertEquals(22f, sp(firstTopic(main.get())), 0.01);
        SettingFontSizeAct again = Robolectric.buildActivity(SettingFontSizeAct.class).setup().get();
        // The new screen derives its selected tab from the stored 22, landing back on index 4.
        assertEquals(4, ((TabLayout) again.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }
}
