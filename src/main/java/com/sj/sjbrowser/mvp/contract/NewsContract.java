/*
 * Contract for loading a news list from sorted request parameters: the view receives either the
 * list of News items or a failure message with a status code.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;
import com.sj.sjbrowser.net.bean.News;

import java.util.List;
import java.util.TreeMap;

public interface NewsContract {
    interface Presenter extends IPresenter {
        void loadNewsList(TreeMap<String, Object> params);
    }

    interface View extends MvpView<NewsContract.Presenter> {
        void showNewsList(List<News> news);

        /**
         * A failed load: its message and a status code.
         */
        void showLoadError(String msg, int code);
    }
}
