package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.bean.Setting;

import java.util.List;

/**
 * Adapter for Setting rows; only the title of each Setting is read, and no other field is used
 * here.
 */
public class SettingAdapter extends b_2<Setting, c_2> {
    public SettingAdapter(int layoutResId, @Nullable List<Setting> data) {
        super(layoutResId, data);

    }

    @Override
    protected void a(c_2 helper, Setting item) {
        helper.a(R.id.tv_title, item.getTitle());

    }
}
