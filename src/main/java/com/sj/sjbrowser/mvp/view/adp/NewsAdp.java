/*
 * Multi-type news adapter: type 0 uses item_news_0 with up to three thumbnails, type 1 uses
 * item_news_1 with one. Each bind sets the title's size from the FontSize pref and its colour from
 * read state and the NightMode pref, and shows the hot marker. Pictures load only when the noimg
 * pref is 0 and Wi-Fi is enabled; otherwise a placeholder is shown.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.app.AppConfig;
import com.sj.sjbrowser.app.PrefsUtil;
import com.sj.sjbrowser.net.bean.News;
import com.vondear.rxtool.RxNetTool;

import java.util.List;

public class NewsAdp extends BaseMultiItemQuickAdapter<News, BaseViewHolder> {

    /**
     * Each News item type must be 0 or 1 to match a layout registered here.
     */
    public NewsAdp(List<News> data) {
        super(data);
        addItemType(0, R.layout.item_news_0);
        addItemType(1, R.layout.item_news_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, final News item) {
        // All three views are looked up for both types; the size override reads imageViews[0], so
        // each layout needs at least mini01.
        ImageView[] imageViews = {
                (ImageView) helper.getView(R.id.mini01),
                (ImageView) helper.getView(R.id.mini02),
                (ImageView) helper.getView(R.id.mini03)
        };
        helper.setText(R.id.tv_topic, item.getTopic());
        TextView tvTopic = (TextView) helper.getView(R.id.tv_topic);
        // With no saved size, the third entry of AppConfig.fontSizes is used.
        tvTopic.setTextSize(PrefsUtil.getInt(mContext, "FontSize", AppConfig.fontSizes[2]));
        // Read items are grey whatever the night-mode setting.
        if (item.isRead()) {
            tvTopic.setTextColor(mContext.getResources().getColor(R.color.color_darker_gray));
        } else {
            if (PrefsUtil.getInt(mContext, "NightMode", 0) == 0) {
                tvTopic.setTextColor(mContext.getResources().getColor(R.color.item_title_color));
            } else {
                tvTopic.setTextColor(mContext.getResources().getColor(R.color.night_item_title_color));
            }
        }
        helper.setText(R.id.tv_source, item.getSource());
        // Only the exact string "1" counts as hot; null or any other value hides the marker.
        boolean isHot = TextUtils.equals("1", item.getHotnews());
        helper.getView(R.id.tv_hot).setVisibility(isHot ? View.VISIBLE : View.GONE);
        List<News.MiniimgBean> miniimg = item.getMiniimg();
        // 加载图片
        RequestOptions options = new RequestOptions()
                .centerCrop().placeholder(R.mipmap.ic_no_data).error(R.mipmap.ic_error)
                .override(imageViews[0].getWidth(), imageViews[0].getWidth() * 3 / 4);
        // 0 means pictures are allowed.
        int noimg = PrefsUtil.getInt(mContext, "noimg", 0);

        // 按布局ID分类加载
        switch (helper.getItemViewType()) {
            case 0:
                // miniimg may hold at most three entries, one per thumbnail view.
                for (int i = 0; i < miniimg.size(); i++) {
                    News.MiniimgBean iv = miniimg.get(i);
                    // The Wi-Fi state is checked again for each picture.
                    if (noimg == 0 && RxNetTool.isWifiEnabled(mContext)) {
                        Glide.with(mContext).load(iv.getSrc()).apply(options).into(imageViews[i]);
                    } else {
                        Glide.with(mContext).load(R.mipmap.ic_no_data).into(imageViews[i]);
                    }
                }
                // Slots without a picture drop what a recycled row showed.
                for (int i = miniimg.size(); i < imageViews.length; i++) {
                    Glide.with(mContext).clear(imageViews[i]);
                }
                break;
            case 1:
                // Type 1 needs at least one picture; an empty list throws here.
                News.MiniimgBean iv = miniimg.get(0);
                if (noimg == 0 && RxNetTool.isWifiEnabled(mContext)) {
                    Glide.with(mContext).load(iv.getSrc()).apply(options).into(imageViews[0]);
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_no_data).into(imageViews[0]);
                }
                break;
        }
    }
}
