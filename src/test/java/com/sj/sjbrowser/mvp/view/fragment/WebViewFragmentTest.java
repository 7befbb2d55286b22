/*
 * Hosts a WebViewFragment in a bare FragmentActivity and checks that it shows the title argument
 * and loads the URL argument. After the page finishes, the Sonic-backed client serves that URL
 * from cache through shouldInterceptRequest.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sj.sjbrowser.R;
import com.tencent.sonic.sdk.SonicEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Scanner;

import static com.sj.sjbrowser.TestSupport.await;
import static com.sj.sjbrowser.TestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Test
    public void showsTheTitleAndServesTheLoadedPageFromTheCache() throws Exception {
        // Clearing the SonicEngine singleton makes the fragment create a fresh engine in this run,
        // so no engine or cache from another test is reused.
        ReflectionHelpers.setStaticField(SonicEngine.class, "engine", null);
        String url = backend() + "page/nav-weather";
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", "天气");
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("天气", ((TextView) fragment.getView().findViewById(R.id.tvTitle)).getText().toString());
        WebView web = fragment.getView().findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric does not finish page loads, so onPageFinished is called by hand to let the
        // page be saved for caching.
        client.onPageFinished(web, url);
        WebResourceResponse[] cached = new WebResourceResponse[1];
        // Caching completes asynchronously; the wait polls until the client returns a response
        // instead of null.
        await(() -> (cached[0] = client.shouldInterceptRequest(web, url)) != null);
        // The \A delimiter makes Scanner return the whole body as one token, which must contain
        // the page's text.
        assertTrue(new Scanner(cached[0].getData(), "UTF-8").useDelimiter("\\A").next().contains("今日晴"));
    }
}
