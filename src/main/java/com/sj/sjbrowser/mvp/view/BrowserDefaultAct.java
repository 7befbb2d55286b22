/*
 * Settings screen with a back icon, a title and one button, tv_set, whose click only shows a
 * toast. It has no presenter, and setData does nothing.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.Toast;

import butterknife.OnClick;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;

public class BrowserDefaultAct extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_browser_default;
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
        showBackIcon();
        setTitle("设置默认浏览器");
    }

    @OnClick(R.id.tv_set)
    public void onClick() {
        showToast("功能正在开发中...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK shows the success toast, whatever request code it carries.
        if (resultCode == RESULT_OK){
            Toast.makeText(this, "设置默认浏览器成功", Toast.LENGTH_SHORT).show();

        }
    }
}
