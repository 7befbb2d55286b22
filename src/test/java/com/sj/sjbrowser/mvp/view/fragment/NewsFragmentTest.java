/*
 * Drives the news tabs that FuncAct hosts against the test backend. Helpers lay out rows, trigger
 * a refresh, and wait for a tab's list to reach a row count. The first test checks row styling
 * from preferences, opening an article and marking it read, paging at the end of the list,
 * refresh, and the offline error. The second calls requestNews directly with and without a row
 * key.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.backend.Backend;
import com.sj.sjbrowser.mvp.view.FuncAct;
import com.sj.sjbrowser.vassonic.BrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private static String base;

    @BeforeClass
    public static void start() {
        base = backend();
    }

    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Exact 1080x1920 specs, after scrolling, make the holder for the requested position exist
        // so findViewHolderForAdapterPosition returns non-null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // a pull ends in SwipeRefreshLayout's spinner animation, which Robolectric doesn't finish: call its listener
    private static void pull(NewsFragment f) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(f.mRefreshLayout, "mListener")).onRefresh();
    }

    private static NewsFragment tab(FuncAct act, int index, int rows) throws Exception {
        // Rebuilt on every pass because fragments are added as the pager creates them; their order
        // in the fragment manager gives the tab index.
        List<NewsFragment> tabs = new ArrayList<>();
        await(() -> {
            tabs.clear();
            for (Fragment fragment : act.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NewsFragment) {
                    tabs.add((NewsFragment) fragment);
                }
            }
            // Waits for an exact count, so a tab that loaded more or fewer rows keeps waiting
            // until the wait gives up.
            return tabs.size() > index && tabs.get(index).newsList.size() == rows;
        });
        return tabs.get(index);
    }

    private static void idleUntil(Callable<Boolean> condition) throws Exception {
        await(() -> {
            // Advancing the looper by 100 ms each pass lets delayed main-thread work such as the
            // paging trigger run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    @Test
    public void listsATabsNewsOpensArticlesPagesAndRefreshes() throws Exception {
        // These preferences set an 18 sp topic size and night mode before FuncAct reads them.
        PrefsUtil.putInt(RuntimeEnvironment.getApplication(), "FontSize", 18);
        PrefsUtil.putInt(RuntimeEnvironment.getApplication(), "NightMode", 1);
        FuncAct act = Robolectric.buildActivity(FuncAct.class).setup().get();
        NewsFragment f = tab(act, 0, 10);
        View item = row(f.rvNews, 0);
        TextView topic = item.findViewById(R.id.tv_topic);
        assertEquals("春季出游高峰来临 多地景区迎来客流", topic.getText());
        // An 18 sp text is 18 × scaledDensity pixels, so at 1.5 it reads as 27 px.
        assertEquals(18 * act.getResources().getDisplayMetrics().scaledDensity, topic.getTextSize(), 0.01);
        // An unread topic is drawn in 0xff777777.
        assertEquals(0xff777777, topic.getCurrentTextColor());
        item.performClick();
        ShadowActivity.IntentForResult next = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(BrowserActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(base + "page/tt001", next.intent.getStringExtra(BrowserActivity.PARAM_URL));
        assertEquals("春季出游高峰来临 多地景区迎来客流", next.intent.getStringExtra("topic"));
        assertEquals(base + "files/news.png", next.intent.getStringExtra("thumbnail"));
        // noimg 0 and NightMode 1 forward the current settings to the article page.
        assertEquals(0, next.intent.getIntExtra("noimg", -1));
        assertEquals(1, next.intent.getIntExtra("NightMode", -1));
        shadowOf(act).receiveResult(next.intent, Activity.RESULT_OK, null);
        // After the article returns OK, the same row is redrawn in 0xff999999, marking it read.
        assertEquals(0xff999999, ((TextView) row(f.rvNews, 0).findViewById(R.id.tv_topic)).getCurrentTextColor());
        // Bringing the tenth (last) row into view requests the next page, which takes the list
        // from 10 to 12 rows; row 10 has rowkey tt011.
        row(f.rvNews, 9);
        idleUntil(() -> f.newsList.size() == 12);
        assertEquals("tt011", f.newsList.get(10).getRowkey());
        pull(f);
        // A pull empties the list first, so the list is expected empty once the refresh layout is
        // visible.
        await(() -> f.mRefreshLayout.getVisibility() == View.VISIBLE);
        assertTrue(f.newsList.isEmpty());
        // The second tab exists with no rows until the pager selects it, which then loads 7.
        NewsFragment f2 = tab(act, 1, 0);
        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        tab(act, 1, 7);
        Backend.stop();
        // The finally restarts the backend even if the wait throws, so later tests still reach it.
        try {
            pull(f2);
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            Backend.start();
        }
        // The error toast names the loopback address, and the status view switches to its
        // network-unavailable text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        assertEquals("网络不可用", ((TextView) f2.mLayoutStatusView.getChildAt(f2.mLayoutStatusView.getChildCount() - 1)).getText());
    }

    @Test
    public void signsLikeTheScreensAndSendsPgKeyOnlyWhenSet() throws Exception {
        NewsFragment f = tab(Robolectric.buildActivity(FuncAct.class).setup().get(), 0, 10);
        // With row key tt010 the tab holds 2 rows, the same count the scroll-to-end load appended
        // after the tenth row in the first test.
        f.requestNews("tt010");
        tab((FuncAct) f.getActivity(), 0, 2);
        // An empty key loads the first 10 rows again.
        f.requestNews("");
        tab((FuncAct) f.getActivity(), 0, 10);
    }
}
