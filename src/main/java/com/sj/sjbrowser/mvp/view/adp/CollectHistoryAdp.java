/*
 * Fills a collect/history row, choosing the icon and title by item type.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.db.CollectHistory;

import java.util.List;

public class CollectHistoryAdp extends BaseQuickAdapter<CollectHistory, BaseViewHolder> {
    public CollectHistoryAdp(int layoutResId, @Nullable List<CollectHistory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectHistory item) {
        // Defaults are the net icon and an empty title. Type 2 shows the URL with the net icon,
        // type 1 shows the topic with the article icon, and any other type keeps both defaults.
        String title = "";
        int resid = R.mipmap.net;
        switch (item.getType()) {
            case 2:
                title = item.getUrl();
                break;
            case 1:
                resid =R.mipmap.article;
                title = item.getTopic();
                break;
        }
        helper.setImageResource(R.id.iv_icon, resid);
        helper.setText(R.id.tv_title, title);
    }
}
