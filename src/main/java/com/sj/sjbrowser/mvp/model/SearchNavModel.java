/*
 * Loads the search navigation list from the remote service for the holder's presenter. The call
 * runs on an IO thread through a service built by AuthResultClient, and the reply or error is
 * delivered on the Android main thread with the caller's code.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.KeyContent;
import com.sj.sjbrowser.net.bean.PageList;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SearchNavModel extends PresenterHolder {
    public SearchNavModel(Presenter presenter) {
        super(presenter);
    }

    public void loadSearchNavList(final int code, TreeMap<String, Object> treeMap) {
        // The reply is a PageList of KeyContent and is forwarded unchanged; the presenter must
        // cast it back from Object.
        AuthResultClient.getNewService(ServiceApi.class).SearchNavList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PageList<KeyContent>>() {
            @Override
            public void accept(PageList<KeyContent> navList) throws Exception {
                SearchNavModel.this.presenter.onSuccess(code, navList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                SearchNavModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
