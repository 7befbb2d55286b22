package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;

/**
 * 本地代码实现浏览器
 */

public class BrowserNativeAct extends BaseActivity {

    public static final String PARAM_URL = "param_url";

    String url;

    @BindView(R.id.tv_text)
    TextView tvText;

    @Override
    public int getLayoutID() {
        return R.layout.activity_browser_native;
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void setData() {

    }

    @Override
    public void setView() {
        // An empty or missing extra ends the screen before any view is touched, so the rest of
        // setView can rely on a non-empty url.
        url = getIntent().getStringExtra(PARAM_URL);
        if (TextUtils.isEmpty(url)){
            finish();
            return;
        }
        final View iv_icon = findViewById(R.id.icon_left);
        iv_icon.setVisibility(View.VISIBLE);
        iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIconAnim(iv_icon);
                Intent intent = new Intent(BrowserNativeAct.this, FuncAct.class);
                // Hands result code 100 and an intent naming FuncAct to the activity that started
                // this screen, then closes it.
                setResult(100, intent);
                finish();
            }
        });
        WebView webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        //支持js交互
        webSettings.setJavaScriptEnabled(true);
        //设置是否支持WebView访问内容URL
        webSettings.setAllowContentAccess(true);
        //设置是否启用数据库存储API
        webSettings.setDatabaseEnabled(true);
        //设置是否启用DOM存储API（即HTML5 / W3C DOM存储）
        webSettings.setDomStorageEnabled(true);
        //设置是否启用应用程序缓存API
        webSettings.setAppCacheEnabled(true);
        // The WebView keeps neither passwords nor form entries typed into pages.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        //设置WebView是否使用其宽视区模式
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, a page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        if(!TextUtils.isEmpty(url)){
            tvText.setText(url);
            if (url.startsWith("www.")) {
                url = "http://" + url;
            }
            else if (url.startsWith("http://")) {
                //do nothing
            } else if (url.startsWith("https://")) {
                //do nothing
            } else {
                return;
            }
            webView.loadUrl(url);
        }
    }

}
