package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.webkit.WebView;

import com.sj.sjbrowser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserNativeActTest {

    @Test
    public void showsAndLoadsTheUrlAndTheBackIconReturns100() {
        String url = backend() + "page/nav-news";
        BrowserNativeAct act = open(url);
        assertEquals(url, act.tvText.getText().toString());
        assertEquals(url, loaded(act));
        act.findViewById(R.id.icon_left).performClick();
        assertEquals(100, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    @Test
    public void textIsOnlyShownWwwGetsHttpAndNothingCloses() {
        BrowserNativeAct text = open("扫码得到的文字");
        assertEquals("扫码得到的文字", text.tvText.getText().toString());
        // A null last-loaded URL means the WebView never received a load call for this text.
        assertNull(loaded(text));
        assertEquals("http://www.example.test/a", loaded(open("www.example.test/a")));
        assertTrue(open("").isFinishing());
    }

    private static BrowserNativeAct open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserNativeAct.class)
                .putExtra(BrowserNativeAct.PARAM_URL, url);
        // setup runs create, start and resume, so the screen has already acted on the extra when
        // it is returned.
        return Robolectric.buildActivity(BrowserNativeAct.class, intent).setup().get();
    }

    private static String loaded(BrowserNativeAct act) {
        return shadowOf((WebView) act.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
