/*
 * Base for the app's screens. Subclasses fill four hooks and get a fixed start-up sequence in
 * which the views are bound and the presenter exists before setView and setData run. The other
 * methods are shared helpers for the title bar, toasts, a progress dialog, request signing, URL
 * checks, hiding the keyboard, a tap animation and opening BrowserActivity.
 */
package com.sj.sjbrowser.framework;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.Sha1Util;
import com.sj.sjbrowser.vassonic.BrowserActivity;

import java.util.Map;
import java.util.TreeMap;

/**
 * onCreate runs onPreCreate, sets the layout, binds the views, creates the presenter, then calls
 * setView and setData.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity {
    /**
     * Null until onCreate has called createPresenter.
     */
    protected P presenter;
    private ProgressDialog progressDialog;

    public abstract int getLayoutID();

    public abstract P createPresenter();

    public abstract void setView();

    public abstract void setData();

    /**
     * Runs before setContentView, e.g. for window flags.
     */
    protected void onPreCreate() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
        setContentView(getLayoutID());
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        presenter = createPresenter();
        setView();
        setData();
    }

    /**
     * Shows the title bar's back icon, which closes this screen.
     */
    public void showBackIcon() {
        View iconLeft = findViewById(R.id.icon_left);
        iconLeft.setVisibility(View.VISIBLE);
        iconLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.txt_title)).setText(title);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showProgressDialog(String msg) {
        // The dialog is created and shown at once; the field keeps only the latest one, for
        // dismissProgressDialog.
        progressDialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissProgressDialog() {
        // Covers the case where no dialog has been shown yet.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // 请求签名：按键排序的键值对直接相连，加上密钥，SHA-1 后转大写（同 NewsFragment.buildSign）
    public String check(TreeMap<String, Object> map) {
        // Example: for {type=1, id=7} the TreeMap iterates id before type, giving "id7type1", and
        // the fixed key is appended to that before hashing.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            sb.append(entry.getKey()).append(entry.getValue());
        }
        sb.append("YOUR_SECRET_KEY");
        // getBytes() turns the text into bytes with the platform default charset.
        return Sha1Util.digestHex(sb.toString().getBytes()).toUpperCase();
    }

    public boolean isUrl(String text) {
        // matches() needs the whole text to be a URL, so a URL with words around it returns false.
        return Patterns.WEB_URL.matcher(text).matches();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard unconditionally; the view only supplies the window token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A short press-in effect on a tapped icon.
     */
    public void startIconAnim(View view) {
        // Scales from full size to 80% around the view's centre.
        ScaleAnimation anim = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(100);
        // One reversed repeat brings the view back to full size, so the whole effect lasts 200 ms.
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);
        view.startAnimation(anim);
    }

    public void startBrowserActivity(int mode, String url, int type) {
        // BrowserActivity reads the three extras under its own key constants.
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra(BrowserActivity.PARAM_MODE, mode);
        intent.putExtra(BrowserActivity.PARAM_URL, url);
        intent.putExtra(BrowserActivity.PARAM_TYPE, type);
        startActivity(intent);
    }
}
