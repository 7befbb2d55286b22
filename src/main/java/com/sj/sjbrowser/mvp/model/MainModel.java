/*
 * Loads the data for the main screen from the remote service: the main functions and the news tab
 * list. Both methods build the service through AuthResultClient, subscribe on an IO thread and
 * observe on the Android main thread. They then pass the reply or the error to the holder's
 * presenter with the caller's code. Both report through the same presenter methods, so callers
 * that run both must give them different codes.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.MainFunc;
import com.sj.sjbrowser.net.bean.NewsTabItem;
import com.sj.sjbrowser.net.bean.PageBean;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MainModel extends PresenterHolder {
    public MainModel(Presenter presenter) {
        super(presenter);
    }

    /**
     * The MainFunc reply goes to onSuccess without being inspected.
     */
    public void loadMainFuncs(final int code, TreeMap<String, Object> treeMap) {
        AuthResultClient.getNewService(ServiceApi.class).GetMainFuncs(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MainFunc>() {
            @Override
            public void accept(MainFunc mainFunc) throws Exception {
                MainModel.this.presenter.onSuccess(code, mainFunc);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MainModel.this.presenter.onError(code, throwable);
            }
        });
    }

    /**
     * The tab list arrives as a PageBean of NewsTabItem, so the presenter must cast it to that
     * generic type.
     */
    public void loadTabList(final int code, TreeMap<String, Object> treeMap) {
        AuthResultClient.getNewService(ServiceApi.class).GetTabList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PageBean<NewsTabItem>>() {
            @Override
            public void accept(PageBean<NewsTabItem> tabs) throws Exception {
                MainModel.this.presenter.onSuccess(code, tabs);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MainModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
