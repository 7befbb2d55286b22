/*
 * Sends feedback to the remote service and fetches earlier feedback, reporting each outcome to the
 * holder's presenter. Both methods build the service through AuthResultClient, run the call on an
 * IO thread and observe it on the main thread. Both report through the same onSuccess and onError,
 * so the caller's code is what lets the presenter tell the two replies apart.
 */
package com.sj.sjbrowser.mvp.model;

import com.sj.sjbrowser.framework.Presenter;
import com.sj.sjbrowser.framework.PresenterHolder;
import com.sj.sjbrowser.net.AuthResultClient;
import com.sj.sjbrowser.net.BaseResponseNewBean;
import com.sj.sjbrowser.net.ServiceApi;
import com.sj.sjbrowser.net.bean.FeedBacks;

import java.util.TreeMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AdviceModel extends PresenterHolder {
    public AdviceModel(Presenter presenter) {
        super(presenter);
    }

    /**
     * The caller's code is echoed to onSuccess or onError. It must differ from the code used for
     * loadAdvice when one presenter sends both requests.
     */
    public void saveAdvice(final int code, TreeMap<String, Object> treeMap) {
        // The BaseResponseNewBean reply is forwarded as received; none of its fields is checked
        // before onSuccess.
        AuthResultClient.getNewService(ServiceApi.class).SaveAdvice(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponseNewBean>() {
            @Override
            public void accept(BaseResponseNewBean baseResponseNewBean) throws Exception {
                AdviceModel.this.presenter.onSuccess(code, baseResponseNewBean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AdviceModel.this.presenter.onError(code, throwable);
            }
        });
    }

    /**
     * The FeedBacks reply goes to onSuccess unchanged. A failure goes to onError with the same
     * code, so the presenter can tell which request failed.
     */
    public void loadAdvice(final int code, TreeMap<String, Object> treeMap) {
        AuthResultClient.getNewService(ServiceApi.class).GetAdvice(treeMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FeedBacks>() {
            @Override
            public void accept(FeedBacks feedBacks) throws Exception {
                AdviceModel.this.presenter.onSuccess(code, feedBacks);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AdviceModel.this.presenter.onError(code, throwable);
            }
        });
    }
}
