/*
 * Contract for submitting feedback and loading the advice list: both presenter calls take a
 * TreeMap of request parameters, and the view receives the raw save response, a FeedBacks list, or
 * one error callback shared by both calls.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;
import com.sj.sjbrowser.net.BaseResponseNewBean;
import com.sj.sjbrowser.net.bean.FeedBacks;

import java.util.TreeMap;

public interface FeedbackContract {

    interface Presenter extends IPresenter {
        void submitFeedback(TreeMap<String, Object> params);

        void loadAdviceList(TreeMap<String, Object> params);
    }

    interface View extends MvpView<FeedbackContract.Presenter> {
        void showSaveResult(BaseResponseNewBean result);

        void showAdviceList(FeedBacks feedBacks);

        /**
         * A failed submit or load, with the failure's message.
         */
        void onError(String msg);
    }
}
