/*
 * Loads banner data from the remote service for the holder's presenter. The service is built
 * through AuthResultClient and the call runs on an IO thread. Nothing is cached between calls, so
 * each call sends a new request.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.Banners;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BannerModel extends PresenterHolder {
    public BannerModel(Presenter presenter) {
        super(presenter);
    }

    /**
     * Banners go to presenter.onSuccess and errors to onError, on the main thread, both tagged
     * with the given code.
     */
    public void loadBanners(final int code, TreeMap<String, Object> treeMap) {
        // The treeMap is passed straight to GetBanners; as a TreeMap, its entries iterate in
        // sorted key order.
        AuthResultClient.getNewService(ServiceApi.class).GetBanners(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Banners>() {
            @Override
            public void accept(Banners banners) throws Exception {
                BannerModel.this.presenter.onSuccess(code, banners);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The throwable is passed on as it is; no retry or mapping happens here.
                BannerModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
