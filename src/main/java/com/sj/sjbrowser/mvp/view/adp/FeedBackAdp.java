/*
 * Fills a feedback row with the title, question, reply and time, each behind a Chinese label.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.net.bean.FeedBack;

import java.util.List;

public class FeedBackAdp extends BaseQuickAdapter<FeedBack, BaseViewHolder> {
    public FeedBackAdp(int layoutResId, @Nullable List<FeedBack> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBack item) {
        helper.setText(R.id.tv_title,"标题：" + item.getTitle());
        helper.setText(R.id.tv_content,"问题：" + item.getContent());
        // String concatenation turns a null reply into the text "null", so it does not leave a
        // blank.
        helper.setText(R.id.tv_reply,"回复：" + item.getReply_text());
        helper.setText(R.id.tv_time,"时间：" + item.getCreate_at());
    }
}
