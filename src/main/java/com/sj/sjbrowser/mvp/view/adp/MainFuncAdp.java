/*
 * Fills a main-function cell: Glide loads the icon from the nav_icon URL and the name goes into
 * the title text.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.net.bean.MainFunc;

import java.util.List;

public class MainFuncAdp extends BaseQuickAdapter<MainFunc.ListBean, BaseViewHolder> {
    public MainFuncAdp(int layoutResId, @Nullable List<MainFunc.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFunc.ListBean item) {
        // Glide is bound to the adapter's context, and a new load into a recycled view replaces
        // that view's earlier request.
        Glide
                .with(mContext)
                .load(item.getNav_icon())
                .into((ImageView) helper.getView(R.id.iv_func));
        helper.setText(R.id.tv_title, item.getNav_name() );
    }
}
