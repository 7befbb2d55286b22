/*
 * Lets the user pick a text size from tabs and previews it on a sample text. Each name in
 * AppConfig.fontSizeNames becomes a tab, and the stored "FontSize" preference picks which tab
 * starts selected. Selecting a tab saves the matching AppConfig.fontSizes entry and applies it to
 * the sample. Both arrays are read by the same index, so they must line up.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.AppConfig;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;

public class SettingFontSizeAct extends BaseActivity implements TabLayout.BaseOnTabSelectedListener{

	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.tv_font)
	TextView tvFont;

	@Override
	public int getLayoutID() {
		return R.layout.activity_setting_font;
	}

	@Override
	public Presenter createPresenter() {
		return null;
	}

	@Override
	public void setView() {
		showBackIcon();
		setTitle("字体调整");
		// Defaults to 14 when nothing is stored; if the stored size is not in fontSizes, the first
		// tab is selected.
		int fontSize = PrefsUtil.getInt(this, "FontSize", 14);
		tvFont.setTextSize(fontSize);
		int selectPos = 0;
		//根据字体大小名称数组添加tab
		for (int i = 0; i < AppConfig.fontSizeNames.length; i++) {
			tabLayout.addTab(tabLayout.newTab().setText(AppConfig.fontSizeNames[i]));
		}
		//添加项选中监听器
		tabLayout.addOnTabSelectedListener(this);
		// The listener is registered before the select below, so restoring a stored size other
		// than the first also runs onTabSelected, which writes that same size back.
		for (int i = 0; i < AppConfig.fontSizes.length; i++) {
			if (AppConfig.fontSizes[i] == fontSize){
				selectPos = i;
				break;
			}
		}
		TabLayout.Tab tabAt = tabLayout.getTabAt(selectPos);
		tabAt.select();
	}

	@Override
	public void setData() {

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {//选中某项
		int position = tab.getPosition();
		PrefsUtil.putInt(this,"FontSize",AppConfig.fontSizes[position]);
		// Reads back the value just written; the default of 16 applies only if that read finds
		// nothing.
		int fontSize = PrefsUtil.getInt(this, "FontSize", 16);
		tvFont.setTextSize(fontSize);
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {//取消选中

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

}
