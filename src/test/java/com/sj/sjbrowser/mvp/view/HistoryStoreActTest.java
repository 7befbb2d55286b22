/*
 * Seeds CollectHistory rows straight through the DAO and checks how HistoryStoreAct, its collect
 * and history fragments, and NewsCollectAct present them. Type 1 rows are news and type 2 rows are
 * sites, and the like flag marks a collection. Every click on a row is checked through the next
 * BrowserActivity intent, with its URL and type extras. Insertion order carries through to every
 * list the test checks, which is how positions map to URLs.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.CollectHistory;
import com.sj.sjbrowser.vassonic.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreActTest {

    // rows as BrowserActivity records a visit (type 1 news, 2 site) and its collect toggle
    private static void visit(int type, String url, boolean like) {
        // Only type, url, topic and like are set; the topic is derived from the URL so titles can
        // be matched back to rows.
        CollectHistory h = new CollectHistory();
        h.setType(type);
        h.setUrl(url);
        h.setTopic("topic " + url);
        h.setLike(like);
        TApplication.getDaoSession().getCollectHistoryDao().insert(h);
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        // Measuring with a 0 spec (UNSPECIFIED) and laying out at 480x800 makes the RecyclerView
        // create child views, without which getChildAt returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static void assertOpens(String url, int type) {
        // Pages are started from the application context here, so the intent is read from the
        // application's shadow and not an activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra(BrowserActivity.PARAM_URL));
        assertEquals(type, next.getIntExtra(BrowserActivity.PARAM_TYPE, 0));
    }

    @Test
    public void showsCollectionsAndHistoryAndOpensTheirPages() {
        // Built before any rows are inserted; the empty status view shows its empty text as its
        // last child.
        HistoryStoreAct empty = Robolectric.buildActivity(HistoryStoreAct.class).setup().get();
        MultipleStatusView status = empty.historyFragment.getView().findViewById(R.id.multipleStatusView);
        assertEquals("暂无数据", ((TextView) status.getChildAt(status.getChildCount() - 1)).getText());

        for (int i = 1; i <= 4; i++) {
            visit(1, "n" + i, true);
        }
        visit(1, "n5", false);
        visit(2, "s1", true);
        visit(2, "s2", false);
        HistoryStoreAct act = Robolectric.buildActivity(HistoryStoreAct.class).setup().get();
        View collect = act.collectFragment.getView();
        // Four news rows are collected, yet the preview holds 3 while the count label reads "4>".
        // The preview is capped, and the label carries the full liked count.
        assertEquals(3, list(collect, R.id.rv_toutiao).getAdapter().getItemCount());
        assertEquals("4>", ((TextView) collect.findViewById(R.id.isLikeCnts)).getText());
        // Both site rows appear even though only s1 is liked, and a site row's title is its URL,
        // not its topic.
        RecyclerView sites = list(collect, R.id.rv_wangzhi);
        assertEquals(2, sites.getAdapter().getItemCount());
        assertEquals("s1", ((TextView) sites.getChildAt(0).findViewById(R.id.tv_title)).getText());
        sites.getChildAt(0).performClick();
        assertOpens("s1", 2);

        // ll_collect opens NewsCollectAct; the test builds it from the started intent to check the
        // full list.
        collect.findViewById(R.id.ll_collect).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewsCollectAct news = Robolectric.buildActivity(NewsCollectAct.class, next).setup().get();
        RecyclerView rows = list(news.getWindow().getDecorView(), R.id.rvHistory);
        // Only the 4 liked news rows are listed (n5 is not liked). In insertion order, position 1
        // is n2, whose topic is "topic n2".
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("topic n2", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText());
        rows.getChildAt(1).performClick();
        assertOpens("n2", 1);

        ((ViewPager) act.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The pager switch to the history page is only settled after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = list(act.historyFragment.getView(), R.id.rvHistory);
        // History lists all 7 rows in insertion order: n1 to n5 take positions 0 to 4, so position
        // 5 is s1, opened as type 2.
        assertEquals(7, history.getAdapter().getItemCount());
        history.getChildAt(5).performClick();
        assertOpens("s1", 2);
    }
}
