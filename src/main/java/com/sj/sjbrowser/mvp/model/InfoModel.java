/*
 * Uploads information to the remote service and reports the reply to the holder's presenter. Each
 * call builds the service through AuthResultClient and subscribes on an IO thread, so saveInfo
 * returns at once and the outcome comes later.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.MainFunc;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InfoModel extends PresenterHolder {
    public InfoModel(Presenter presenter) {
        super(presenter);
    }

    /**
     * The MainFunc reply goes to onSuccess and errors go to onError. Both arrive on the main
     * thread with the caller's code.
     */
    public void saveInfo(final int code, TreeMap<String, Object> treeMap) {
        // The SaveInfo reply is typed MainFunc, the same type that MainModel.loadMainFuncs
        // receives, so a presenter must use the code rather than the type to tell them apart.
        AuthResultClient.getNewService(ServiceApi.class).SaveInfo(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MainFunc>() {
            @Override
            public void accept(MainFunc mainFunc) throws Exception {
                InfoModel.this.presenter.onSuccess(code, mainFunc);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                InfoModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
