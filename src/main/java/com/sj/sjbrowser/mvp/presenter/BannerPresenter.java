/*
 * Connects the banner view to two models: InfoModel uploads information with code 0, and
 * BannerModel loads banners with code 1. Both models report back to this presenter, which
 * dispatches on the code.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.BannerContract;
import com.sj.sjbrowser.mvp.model.BannerModel;
import com.sj.sjbrowser.mvp.model.InfoModel;
import com.sj.sjbrowser.net.bean.Banners;

import java.util.TreeMap;

public class BannerPresenter implements BannerContract.Presenter {
    BannerContract.View view;
    /**
     * Field initializers run before the constructor body, so both models exist before view is set.
     * Their replies arrive later, on the main thread.
     */
    InfoModel infoModel  = new InfoModel(this);
    BannerModel bannerModel = new BannerModel(this);
    public BannerPresenter(BannerContract.View view) {
        this.view = view;
    }

    @Override
    public void uploadInfo(TreeMap<String, Object> treeMap) {
        infoModel.saveInfo(0, treeMap);
    }

    @Override
    public void loadBanners(TreeMap<String, Object> treeMap) {
        bannerModel.loadBanners(1, treeMap);
    }

    @Override
    public void detach() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        switch (code) {
            case 0:
                // The upload reply itself is not passed on; the view is only told that the upload
                // has ended.
                view.uploadComplete();
                break;

            case 1:
                view.showBanner((Banners) object);
                break;
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        switch (code) {
            case 0:
                // A failed upload ends the same way as a successful one.
                view.uploadComplete();
                break;

            case 1:
                view.onError();
                break;
        }
    }
}
