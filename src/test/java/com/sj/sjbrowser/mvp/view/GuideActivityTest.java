/*
 * Runs the guide screen with two banners passed in its intent, each built by banner with an image
 * and a link on the backend. It checks one page per banner with the names as tips. Tapping the
 * banner flagged 1 opens its link in BrowserActivity, and tapping the one flagged 0 opens nothing.
 * The enter button shows on the last page and opens FuncAct, and skip also opens FuncAct.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.net.bean.Banner;
import com.sj.sjbrowser.vassonic.BrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    private static String base;

    @BeforeClass
    public static void start() {
        base = backend();
    }

    /**
     * The name sets both the image path under files/ and the link under page/, so the expected
     * link for "news" is base + "page/news".
     */
    private static Banner banner(String name, String flag) {
        Banner b = new Banner();
        b.setAdvert_name(name);
        b.setAdvert_imgurl(base + "files/" + name + ".png");
        b.setAdvert_href(base + "page/" + name);
        b.setAdvert_flag(flag);
        return b;
    }

    @Test
    public void pagesPerBannerFlaggedTapOpensItsLinkEnterAndSkipOpenTheMainScreen() {
        ArrayList<Banner> banners = new ArrayList<>();
        banners.add(banner("news", "1"));
        banners.add(banner("down", "0"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("banners", banners);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // Idling the main looper lets the banner view finish posting its pages before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, guide.mBackgroundBanner.getItemCount());
        assertEquals(Arrays.asList("news", "down"), guide.mBackgroundBanner.getTips());
        guide.mBackgroundBanner.getItemView(0).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(base + "page/news", next.getStringExtra(BrowserActivity.PARAM_URL));
        guide.mBackgroundBanner.setCurrentItem(1);
        // Moving to the last page and idling makes the enter button visible.
        shadowOf(Looper.getMainLooper()).idle();
        guide.mBackgroundBanner.getItemView(1).performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals(View.VISIBLE, guide.btnGuideEnter.getVisibility());
        guide.btnGuideEnter.performClick();
        assertEquals(FuncAct.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // A fresh guide built from the same intent tests skip apart from enter.
        guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        guide.findViewById(R.id.tv_guide_skip).performClick();
        assertEquals(FuncAct.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
