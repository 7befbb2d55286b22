/*
 * Contract between a banner presenter, which loads banners and uploads info from request maps, and
 * the view that receives the results.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;
import com.sj.sjbrowser.net.bean.Banners;

import java.util.TreeMap;

public interface BannerContract {

    interface Presenter extends IPresenter {
        void uploadInfo(TreeMap<String, Object> reqMap);

        void loadBanners(TreeMap<String, Object> param);
    }

    interface View extends MvpView<BannerContract.Presenter> {
        void showBanner(Banners result);

        /**
         * Carries no message or code describing the failure.
         */
        void onError();

        void uploadComplete();
    }
}
