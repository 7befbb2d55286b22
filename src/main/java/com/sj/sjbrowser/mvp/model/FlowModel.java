/*
 * Loads the news flow list from the remote service and returns it to the holder's presenter. The
 * request is built through AuthResultClient, subscribed on an IO thread and observed on the
 * Android main thread, so presenter callbacks can update views directly.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.News;

import java.util.List;
import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FlowModel extends PresenterHolder {
    public FlowModel(Presenter presenter) {
        super(presenter);
    }

    /**
     * The list goes to onSuccess and failures to onError, both with the caller's code. The list is
     * passed to the presenter as received.
     */
    public void loadFlowList(final int code, TreeMap<String, Object> treeMap) {
        // The reply is typed List<News>, but onSuccess takes an Object, so the presenter must cast
        // it back.
        AuthResultClient.getNewService(ServiceApi.class).FlowList(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<News>>() {
            @Override
            public void accept(List<News> newsList) throws Exception {
                FlowModel.this.presenter.onSuccess(code, newsList);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors carry the same code as the request.
                FlowModel.this.presenter.onError(code, throwable);
            }
        });
    }

}
