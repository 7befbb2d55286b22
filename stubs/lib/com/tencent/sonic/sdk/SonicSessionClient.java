// Stand-in for VasSonic (com.tencent.sonic.sdk): SonicSessionClient.
package com.tencent.sonic.sdk;

import android.os.Bundle;

import java.util.HashMap;

/** The WebView side of a session. */
public abstract class SonicSessionClient {
    SonicSession session;

    /** Loads the url. */
    public abstract void loadUrl(String url, Bundle extraData);

    /** Loads the page's data with its headers. */
    public abstract void loadDataWithBaseUrlAndHeader(String baseUrl, String data, String mimeType, String encoding, String historyUrl, HashMap<String, String> headers);

    /** The page finished loading. */
    public void pageFinish(String url) {
        if (session != null) {
            session.finished(url);
        }
    }

    /** The cached response for a resource the WebView asks for, or null to let it fetch. */
    public Object requestResource(String url) {
        return session == null ? null : session.resource(url);
    }
}
