/*
 * Fetches version information from the remote service and reports it to the holder's presenter.
 * The request runs on an IO thread, and both callbacks run on the Android main thread, each tagged
 * with the caller's code.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.VersionInfo;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class VersionModel extends PresenterHolder {
    public VersionModel(Presenter presenter) {
        super(presenter);
    }

    public void loadVersionInfo(final int code, TreeMap<String, Object> treeMap) {
        // MainPresenter and VersionPresenter both use this method, with codes 3 and 0
        // respectively.
        AuthResultClient.getNewService(ServiceApi.class).VersionInfo(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VersionInfo>() {
            @Override
            public void accept(VersionInfo versionInfo) throws Exception {
                VersionModel.this.presenter.onSuccess(code, versionInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are forwarded without change.
                VersionModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
