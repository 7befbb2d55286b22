/*
 * Drives SearchAct against the test backend, whose base URL is fetched once per class. The first
 * test covers the keyword flow from FuncAct's search box, the saved history list, and its clear
 * and cancel buttons. The second feeds URLs and a keyword through search(), which always points
 * the keyword URL at the backend's search page. It checks which screen each input opens, what the
 * download extras hold, and that the saved history keeps each entry once.
 */
package com.sj.sjbrowser.mvp.view;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.db.Search;
import com.sj.sjbrowser.vassonic.BrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static com.sj.sjbrowser.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActTest {
    private static String base;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() {
        base = backend();
    }

    /**
     * The array holder lets the lambda store the intent it found, since a lambda can only capture
     * effectively final locals; the wait ends once any activity has been started.
     */
    private Intent next() throws Exception {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private Intent search(String text) throws Exception {
        // keyContentUrl is the prefix an encoded keyword is appended to, here the backend's search
        // page.
        Intent intent = new Intent(app, SearchAct.class).putExtra("keyContentUrl", base + "page/search?q=");
        SearchAct search = Robolectric.buildActivity(SearchAct.class, intent).setup().get();
        search.etContent.setText(text);
        tap(search.tvSearch);
        return next();
    }

    @Test
    public void aKeywordOpensTheSearchPageAndIsKeptInTheHistory() throws Exception {
        FuncAct main = Robolectric.buildActivity(FuncAct.class).setup().get();
        // The click is repeated on every pass until the app records a started activity, so one
        // early click that FuncAct ignores does not fail the test.
        await(() -> {
            main.tvSearch.performClick();
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent opened = shadowOf(app).getNextStartedActivity();
        SearchAct search = Robolectric.buildActivity(SearchAct.class, opened).setup().get();
        search.etContent.setText(" 天气 ");
        tap(search.tvSearch);
        Intent page = shadowOf(app).getNextStartedActivity();
        // The keyword is trimmed and then UTF-8 percent-encoded: " 天气 " becomes the two
        // characters, each three encoded bytes, after q=.
        assertEquals(base + "page/search?q=%E5%A4%A9%E6%B0%94", page.getStringExtra(BrowserActivity.PARAM_URL));
        assertTrue(search.isFinishing());

        // A fresh SearchAct from the same intent must read the keyword back from the stored
        // history.
        search = Robolectric.buildActivity(SearchAct.class, opened).setup().get();
        assertEquals(1, search.lvSearch.getCount());
        shadowOf(search.lvSearch).performItemClick(0);
        assertEquals(base + "page/search?q=%E5%A4%A9%E6%B0%94", shadowOf(app).getNextStartedActivity().getStringExtra(BrowserActivity.PARAM_URL));
        search.etContent.setText("天");
        // ivClear empties only the input field; the history count stays at 1.
        tap(search.ivClear);
        assertEquals("", search.etContent.getText().toString());
        assertEquals(1, search.lvSearch.getCount());
        // tv_clear empties both the visible history and the Search table.
        tap(search.findViewById(R.id.tv_clear));
        assertEquals(0, search.lvSearch.getCount());
        assertEquals(0, TApplication.getDaoSession().getSearchDao().count());
        tap(search.tvCancel);
        assertTrue(search.isFinishing());
    }

    @Test
    public void aUrlIsProbedForAPageOrAFileAndAKeywordIsSavedOnce() throws Exception {
        // A URL input is probed before navigating: an HTML page opens BrowserActivity with type
        // WANGZHI, and a file opens DownloadAct.
        Intent page = search(base + "page/app");
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BrowserActivity.WANGZHI, page.getIntExtra(BrowserActivity.PARAM_TYPE, 0));
        Intent file = search(base + "files/manual.pdf");
        assertEquals(DownloadAct.class.getName(), file.getComponent().getClassName());
        assertEquals(base + "files/manual.pdf", file.getStringExtra("file"));
        assertEquals("manual.pdf", file.getStringExtra("filename"));
        // The PDF response carries its length, so contentLength is 8192 bytes.
        assertEquals(8192, file.getLongExtra("contentLength", 0));
        // With neither header present, the file name falls back to the URL's last path segment,
        // and the length defaults to 0 rather than the -1 fallback passed here.
        Intent stream = search(base + "files/notes.txt"); // no Content-Disposition, no Content-Length
        assertEquals(DownloadAct.class.getName(), stream.getComponent().getClassName());
        assertEquals("notes.txt", stream.getStringExtra("filename"));
        assertEquals(0, stream.getLongExtra("contentLength", -1));
        assertEquals(BrowserActivity.KEYWORDS, search("manual").getIntExtra(BrowserActivity.PARAM_TYPE, 0));
        search("manual");
        search(base + "page/app");
        String saved = "";
        for (Search entry : TApplication.getDaoSession().getSearchDao().loadAll()) {
            saved += entry.getType() + " " + entry.getContent() + "|";
        }
        // After 7 searches only 4 rows remain, in first-save order: the three URLs typed 1 and the
        // keyword typed 0. Repeating "manual" and page/app adds nothing and does not reorder the
        // rows.
        assertEquals("1 " + base + "page/app|1 " + base + "files/manual.pdf|1 " + base + "files/notes.txt|0 manual|", saved);
    }
}
