package com.sj.sjbrowser.vassonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.n;

import java.util.HashMap;

public class SonicWebLoader extends n {
    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void a(String url, Bundle bundle) {
        webView.loadUrl(url);
    }

    public void a(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void a(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers) {
        a(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
