/*
 * Fills an operation-menu cell. Each bind first restores the layout's default look and then
 * changes it by title: "工具箱" gets a grey title, while "多窗口" hides the icon, shows a counter of
 * open windows and greys the title. Every row then gets its own icon and title.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.TApplication;
import com.sj.sjbrowser.net.bean.Oper;

import java.util.List;

public class OperAdp extends BaseQuickAdapter<Oper, BaseViewHolder> {
    public OperAdp(int layoutResId, @Nullable List<Oper> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Oper item) {
        // 根据类型设置; a recycled row first gets the layout's look back
        helper.getView(R.id.iv_func).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_multi_window).setVisibility(View.GONE);
        ((TextView) helper.getView(R.id.tv_title)).setTextColor(mContext.getResources().getColor(R.color.item_title_color));
        if (TextUtils.equals(item.getTitle(), "工具箱")) {
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.GRAY);
        } else if (TextUtils.equals(item.getTitle(), "多窗口")) {
            // INVISIBLE keeps the icon's space in the layout, unlike GONE.
            helper.getView(R.id.iv_func).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_multi_window).setVisibility(View.VISIBLE);
            // The count is the size of the application's func activity list; adding "" makes it
            // text, because an int argument to setText would be read as a string resource ID.
            helper.setText(R.id.tv_multi_window, TApplication.getInstance().getFuncActs().size()+"");
            ((TextView) helper.getView(R.id.tv_title)).setTextColor(Color.GRAY);
        }
        // The icon is set on every row, including the multi-window row, where it stays invisible.
        helper.setImageResource(R.id.iv_func, item.getResId());
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
