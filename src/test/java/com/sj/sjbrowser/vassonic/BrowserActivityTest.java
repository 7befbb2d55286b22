/*
 * Drives BrowserActivity under Robolectric through its extras, covering the page it loads,
 * no-image and night modes, the history row it records, the collect toggle, the share popup, a
 * download hand-off and the back button. open() builds a fully set-up activity for a URL and a
 * type, web() digs the WebView out of a parent's first child, and popup() finds a view in the
 * latest popup window. The collect test also shows that the same URL opened again in upper case
 * finds its one history row instead of adding another.
 */
package com.sj.sjbrowser.vassonic;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.TestAct;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.gen.CollectHistoryDao;
import com.sj.sjbrowser.mvp.view.SearchAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.sj.sjbrowser.TestSupport.installWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private static final String URL = "http://127.0.0.1/page/tt001";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every page gets mode 1, the topic, noimg 1 and NightMode 1; only the URL and the type vary
     * between calls.
     */
    private BrowserActivity open(String url, int type) {
        Intent intent = new Intent(app, BrowserActivity.class).putExtra("param_url", url).putExtra("param_mode", 1)
                .putExtra("param_type", type).putExtra("topic", "春季出游").putExtra("noimg", 1).putExtra("NightMode", 1);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    /**
     * Assumes the WebView is the first child of the parent's first child; any other layout makes
     * this cast or call fail.
     */
    private static WebView web(View parent) {
        return (WebView) ((ViewGroup) ((ViewGroup) parent).getChildAt(0)).getChildAt(0);
    }

    private View popup(int id) {
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void browsesAPageRecordsItAndCollectsSharesDownloadsAndLeaves() throws Exception {
        // The share below expects the started activity to be in the com.tencent.mm package with
        // scene 1 and the page URL.
        installWeChat();
        BrowserActivity page = open(URL, BrowserActivity.NEWS);
        WebView web = web(page.mViewParent);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getBlockNetworkImage());
        assertTrue(page.nightModeView.isAttachedToWindow());
        CollectHistoryDao dao = TApplication.getDaoSession().getCollectHistoryDao();
        assertEquals("春季出游", dao.loadAll().get(0).getTopic());
        page.cbCollect.performClick();
        assertTrue(dao.loadAll().get(0).isLike());

        page.ibShare.performClick();
        popup(R.id.iv_wxscenetimeline).performClick();
        Intent wx = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertEquals(URL, wx.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        page.ibShare.performClick();
        popup(R.id.iv_copyurl).performClick();
        assertEquals(URL, ((ClipboardManager) app.getSystemService(Application.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        // A download hands its URL to SearchAct as httpurl and finishes the browser, so a fresh
        // page is opened for the back-button check.
        shadowOf(web).getDownloadListener().onDownloadStart(URL + ".zip", "", "", "application/zip", 1);
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchAct.class.getName(), search.getComponent().getClassName());
        assertEquals(URL + ".zip", search.getStringExtra("httpurl"));
        assertTrue(page.isFinishing());

        page = open(URL, BrowserActivity.NEWS);
        page.findViewById(R.id.icon_left).performClick();
        // The left icon sets result code 100 before finishing.
        assertEquals(100, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        // TestAct loads its own fixed page in the WebView under R.id.ll.
        TestAct test = Robolectric.buildActivity(TestAct.class).setup().get();
        assertEquals("http://mini.eastday.com/mobile/190312121022841.html", shadowOf(web(test.findViewById(R.id.ll))).getLastLoadedUrl());
    }

    @Test
    public void collectToggleSetsAndClearsTheLikeOfTheUrlsOneRow() {
        open(URL, BrowserActivity.WANGZHI).cbCollect.performClick();
        BrowserActivity again = open(URL.toUpperCase(), BrowserActivity.WANGZHI);
        assertTrue(again.cbCollect.isChecked());
        again.cbCollect.performClick();
        CollectHistoryDao dao = TApplication.getDaoSession().getCollectHistoryDao();
        assertEquals(1, dao.count());
        assertFalse(dao.loadAll().get(0).isLike());
        // A KEYWORDS page hides the collect box and adds no row, so the count stays at 1.
        assertEquals(View.GONE, open(URL + "/kw", BrowserActivity.KEYWORDS).cbCollect.getVisibility());
        assertEquals(1, dao.count());
    }
}
