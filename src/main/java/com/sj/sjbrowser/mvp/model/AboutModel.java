/*
 * Fetches the about information from the remote service and hands the result to the holder's
 * presenter. The request is subscribed on an RxJava IO thread and observed on the Android main
 * thread, so onSuccess and onError both run on the main thread.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.AboutMe;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AboutModel extends PresenterHolder {
    public AboutModel(Presenter presenter) {
        super(presenter);
    }

    public void loadAboutInfo(final int code, TreeMap<String, Object> treeMap) {
        // Each call builds the service through AuthResultClient and starts a new request. The code
        // is not used here; it is only echoed back so the presenter can match the reply.
        AuthResultClient.getNewService(ServiceApi.class).AboutInfo(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AboutMe>() {
            @Override
            public void accept(AboutMe aboutMe) throws Exception {
                AboutModel.this.presenter.onSuccess(code, aboutMe);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AboutModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
