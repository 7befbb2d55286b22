/*
 * Shows a single text: the string passed under KEYWORDS in the launching intent is written into
 * the bound text view, and the screen creates no presenter.
 */
package com.sj.sjbrowser.mvp.view;

import android.widget.TextView;

import butterknife.BindView;

import com.sj.sjbrowser.R;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;

public class SearchContentAct extends BaseActivity {

	public static final String KEYWORDS = "keywords";

	@BindView(R.id.tv_content)
	TextView tvContent;

	@Override
	public int getLayoutID() {
		return R.layout.activity_search_content;
	}

	@Override
	public Presenter createPresenter() {
		return null;
	}

	@Override
	public void setView() {

	}

	@Override
	public void setData() {
		String keywords = getIntent().getStringExtra(KEYWORDS);
		tvContent.setText(keywords);
	}

}
