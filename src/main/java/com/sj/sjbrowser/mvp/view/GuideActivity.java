/*
 * Shows a guide carousel built from a list of Banner objects passed in the launching Intent under
 * "banners", and moves on to FuncAct when the user taps enter or skip. setView registers the
 * enter/skip delegate on the background banner first and then calls showBanner. showBanner splits
 * each Banner into index-aligned lists of titles, image URLs and flags. The URLs feed an adapter
 * that loads each page image with Glide. Tapping a page whose flag is "1" opens its href through
 * startBrowserActivity.
 */
package com.sj.sjbrowser.mvp.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sj.sjbrowser.R;
import com.sj.sjbrowser.framework.BaseActivity;
import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.net.bean.Banner;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private static final String TAG = "GuideActivity";

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;

    @BindView(R.id.banner_guide_foreground)
    BGABanner mForegroundBanner;

    @BindView(R.id.tv_guide_skip)
    TextView tvGuideSkip;

    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;

    @Override
    public void setView() {
        // The extra must hold a serializable ArrayList of Banner, otherwise this cast throws.
        List<Banner> banners = (ArrayList<Banner>) getIntent().getSerializableExtra("banners");

        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, R.id.tv_guide_skip, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // Enter and skip both start FuncAct and finish this activity, so pressing back
                // does not return to the guide.
                startActivity(new Intent(GuideActivity.this, FuncAct.class));
                finish();
            }
        });
        // 进入/跳过按钮须在 setData 之前设置，末页才会显示进入按钮
        showBanner(banners);
    }

    @Override
    public void setData() {

    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_guide;
    }

    /**
     * 通过每一个幻灯的设置判断是否跳转到活动界面
     *
     * @param banners
     */
    public void showBanner(List<Banner> banners) {
        // The three lists are filled in one loop, so index i in each matches banners.get(i), and
        // the click handler relies on that to map a page position back to its Banner.
        List<String> titleList = new ArrayList<>();
        final List<String> flagList = new ArrayList<>();
        List<String> imgUrlList = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            titleList.add(banners.get(i).getAdvert_name());
            imgUrlList.add(banners.get(i).getAdvert_imgurl());
            flagList.add(banners.get(i).getAdvert_flag());
        }
        mBackgroundBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // The same drawable is shown while an image loads and when loading fails.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.uoko_guide_background_1)
                        .error(R.mipmap.uoko_guide_background_1)
                        .fitCenter()
                        .centerCrop();
                Glide.with(GuideActivity.this)
                        .load(model)
                        .apply(options)
                        .into(itemView);
            }
        });
        // Setting the data comes after the enter/skip delegate that setView registered, as the
        // comment there requires.
        mBackgroundBanner.setData(imgUrlList, titleList);
        mBackgroundBanner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // TextUtils.equals treats null as unequal to "1", so a page with a missing flag
                // does nothing when tapped. For example, tapping position 2 with flag "1" opens
                // banners.get(2).getAdvert_href(), while flag "0" is ignored.
                if (TextUtils.equals(flagList.get(position), "1")) {
                    startBrowserActivity(1, banners.get(position).getAdvert_href(), 2);
                }
            }
        });
    }
}
