/*
 * Shows one page, whose URL and title come from the fragment arguments, in a WebView served
 * through a Sonic session. onAttach creates the Sonic engine if needed, opens a session for the
 * URL and binds a SonicWebLoader client to it. onCreateView inflates the layout and binds that
 * client to the WebView. It also sends page-finished events and resource requests to the session,
 * then loads the URL. onDestroyView destroys the session and the WebView. If no session was
 * created, the WebView loads the page with no interception.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.vassonic.SonicRuntimeImpl;
import com.sj.sjbrowser.vassonic.SonicWebLoader;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;

public class WebViewFragment extends Fragment {
    /**
     * Set only when a session was created; onCreateView binds it to the WebView if present.
     */
    SonicWebLoader sessionClient = null;
    /**
     * Sonic session
     */
    private SonicSession session;

    /**
     * Current session's url
     */
    private String url;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // WebView window necessary
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Init url
        url = getArguments().getString("url");

        // init SonicEngine
        if (!SonicEngine.isGetInstanceAllowed()) {

            // sets SonicRuntime
            SonicEngine.createInstance(new SonicRuntimeImpl(getActivity().getApplication()), new SonicConfig.Builder().build());
        }

        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);

        // create sonic session and run sonic flow
        session = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());

        // bind the session with the client(WebView)
        if (null != session) {
            session.bindClient((sessionClient = new SonicWebLoader()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        TextView tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setText(getArguments().getString("title"));
        WebView webView = rootView.findViewById(R.id.webview);
        // Relies on onAttach having run first; without a session nothing is bound and the WebView
        // loads the URL by itself.
        if (sessionClient != null) sessionClient.bindWebView(webView);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (session != null) {

                    session.getSessionClient().pageFinish(url);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // From API 21 this overload forwards to the string-URL overload, so both paths
                // share one interception rule.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                if (session != null) {

                    // A null result, here or from the session, makes the WebView fetch the
                    // resource itself.
                    return (WebResourceResponse) session.getSessionClient().requestResource(url);

                }
                return null;
            }

        });

        WebSettings wsetting = webView.getSettings();

        wsetting.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        wsetting.setAllowContentAccess(true); // Enable WebView's content provider
        wsetting.setDatabaseEnabled(true);
        wsetting.setDomStorageEnabled(true);
        wsetting.setAppCacheEnabled(true);
        wsetting.setSavePassword(false);
        wsetting.setSaveFormData(false);
        // Together these lay pages out at their viewport width and zoom out to fit the screen.
        wsetting.setUseWideViewPort(true);
        wsetting.setLoadWithOverviewMode(true);
        // Loading comes last, so the first request already goes through the client and settings
        // set above.
        webView.loadUrl(url);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The session is destroyed and nulled first, so callbacks during teardown find no session.
        if (session != null) {
            session.destroy();
            session = null;
        }
        ((WebView) getView().findViewById(R.id.webview)).destroy();
        super.onDestroyView();
    }

}
