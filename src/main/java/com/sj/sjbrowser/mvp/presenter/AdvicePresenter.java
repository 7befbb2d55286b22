/*
 * Connects the feedback view to AdviceModel, which serves two requests: submitting feedback with
 * code 0 and loading the feedback list with code 1. onSuccess uses that code to route each reply
 * to the matching view method.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.FeedbackContract;
import com.sj.sjbrowser.mvp.model.AdviceModel;
import com.sj.sjbrowser.net.BaseResponseNewBean;
import com.sj.sjbrowser.net.bean.FeedBacks;

import java.util.TreeMap;

public class AdvicePresenter implements FeedbackContract.Presenter {
    FeedbackContract.View view;
    AdviceModel model;
    public AdvicePresenter(FeedbackContract.View view) {
        this.view = view;
        model = new AdviceModel(this);
    }

    @Override
    public void submitFeedback(TreeMap<String, Object> treeMap) {
        // Code 0 makes onSuccess cast the reply to BaseResponseNewBean and call showSaveResult.
        model.saveAdvice(0, treeMap);
    }

    @Override
    public void detach() {

    }

    @Override
    public void loadAdviceList(TreeMap<String, Object> treeMap) {
        // Code 1 makes onSuccess cast the reply to FeedBacks and call showAdviceList.
        model.loadAdvice(1, treeMap);
    }

    @Override
    public void onSuccess(int code, Object object) {
        // Codes must match those passed in submitFeedback and loadAdviceList. Any other code is
        // dropped without notice.
        switch (code) {
            case 0:
                view.showSaveResult((BaseResponseNewBean) object);
                break;

            case 1:
                view.showAdviceList((FeedBacks) object);
                break;

        }

    }

    @Override
    public void onError(int code, Throwable throwable) {
        // The code is ignored here, so both requests report failure the same way, as the message
        // text only.
        view.onError(throwable.getMessage());

    }



}
