// Stand-in for VasSonic (com.tencent.sonic.sdk): SonicSession.
package com.tencent.sonic.sdk;

import android.webkit.WebResourceResponse;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * A session for one page. In local-server mode the WebView's request for the page is answered
 * from the engine's cache; a page not cached yet is fetched into it when it finishes loading.
 */
public class SonicSession {
    private final SonicEngine engine;
    private final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient client;

    SonicSession(SonicEngine engine, String url, SonicSessionConfig config) {
        this.engine = engine;
        this.url = url;
        this.config = config;
    }

    /** Binds the client (the WebView side). */
    public boolean bindClient(SonicSessionClient client) {
        this.client = client;
        client.session = this;
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    /** Destroys the session: its client is let go. */
    public void destroy() {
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
            engine.preCreateSession(url, config);
        }
    }
}
