// Stand-in for VasSonic (com.tencent.sonic.sdk): the session (l).
package com.tencent.sonic.sdk;

import android.webkit.WebResourceResponse;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * A session for one page. In local-server mode the WebView's request for the page is answered
 * from the engine's cache; a page not cached yet is fetched into it when it finishes loading.
 */
public class l {
    private final g engine;
    private final String url;
    private final o config;
    private n client;

    l(g engine, String url, o config) {
        this.engine = engine;
        this.url = url;
        this.config = config;
    }

    /** Binds the client (the WebView side). */
    public boolean a(n client) {
        this.client = client;
        client.session = this;
        return true;
    }

    public n n() {
        return client;
    }

    /** Destroys the session: its client is let go. */
    public void p() {
        if (client != null) {
            client.session = null;
            client = null;
        }
    }

    Object resource(String requestUrl) {
        if (!config.localServer || !url.equals(requestUrl)) {
            return null;
        }
        try {
            return new WebResourceResponse("text/html", "utf-8", new FileInputStream(engine.file(url)));
        } catch (IOException e) {
            return null;
        }
    }

    void finished(String pageUrl) {
        if (url.equals(pageUrl)) {
            engine.a(url, config);
        }
    }
}
