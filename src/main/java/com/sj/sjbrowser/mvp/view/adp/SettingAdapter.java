/*
 * Turns a list of Setting beans into list rows through BaseQuickAdapter. Each row shows only the
 * item's title, in the tv_title view of the row layout passed to the constructor.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.bean.Setting;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<Setting, BaseViewHolder> {
    public SettingAdapter(int layoutResId, @Nullable List<Setting> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, Setting item) {
        helper.setText(R.id.tv_title, item.getTitle());

    }
}
