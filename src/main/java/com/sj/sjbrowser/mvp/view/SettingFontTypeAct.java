/*
 * Font chooser: each of eight buttons maps to one font asset path. The path is saved under the
 * "typeface" preference and broadcast with action "font.TYPEFACE_CHANGE", so receivers registered
 * for that action can apply it.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;

public class SettingFontTypeAct extends BaseActivity {

	@Override
	public int getLayoutID() {
		return R.layout.activity_setting_font_type;
	}

	@Override
	public Presenter createPresenter() {
		return null;
	}

	@Override
	public void setView() {
		showBackIcon();
		setTitle("字体设置");
	}

	@Override
	public void setData() {

	}

	@OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8})
	public void onClick(View view) {
		Intent fontIntent = new Intent("font.TYPEFACE_CHANGE");
		// typeface stays null only for a view id missing from the switch; the OnClick annotation
		// limits calls to the eight buttons.
		String typeface = null;
		switch (view.getId()) {
			case R.id.btn1:
				typeface = "fonts/fzjhjt.ttf";
				break;
			case R.id.btn2:
				typeface = "fonts/fzmwt.ttf";
				break;
			case R.id.btn3:
				typeface = "fonts/fzpxt.ttf";
				break;
			case R.id.btn4:
				typeface = "fonts/fzqgjt.ttf";
				break;
			case R.id.btn5:
				typeface = "fonts/fzsxslkt.ttf";
				break;
			case R.id.btn6:
				typeface = "fonts/fzxy.ttf";
				break;
			case R.id.btn7:
				typeface = "fonts/fzyhjt.ttf";
				break;
			case R.id.btn8:
				typeface = "fonts/fzys.ttf";
				break;
		}
		PrefsUtil.putString(this, "typeface", typeface);
		fontIntent.putExtra("typeface", typeface);
		sendBroadcast(fontIntent);
	}

}
