/*
 * Contract for the main screen: the presenter runs four loads, for function entries, version info,
 * search navigation and news tabs, each from its own TreeMap of request parameters.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;
import com.sj.sjbrowser.net.bean.KeyContent;
import com.sj.sjbrowser.net.bean.MainFunc;
import com.sj.sjbrowser.net.bean.NewsTabItem;
import com.sj.sjbrowser.net.bean.PageBean;
import com.sj.sjbrowser.net.bean.PageList;
import com.sj.sjbrowser.net.bean.VersionInfo;

import java.util.TreeMap;

/**
 * Four independent loads, each paired with one show method in View below.
 */
public interface MainContract {
    interface Presenter extends IPresenter {
        void loadFuncs(TreeMap<String, Object> params);

        void loadVersionInfo(TreeMap<String, Object> param);

        void loadSearchNav(TreeMap<String, Object> params);

        void loadTabs(TreeMap<String, Object> params);
    }

    /**
     * Declares no error callback, unlike the feedback and news views.
     */
    interface View extends MvpView<MainContract.Presenter> {
        void showFuncs(MainFunc funcs);

        void showVersionInfo(VersionInfo versionInfo);

        /**
         * Search navigation comes as a PageList, while tabs come as a PageBean.
         */
        void showSearchNav(PageList<KeyContent> pageList);

        void showTabs(PageBean<NewsTabItem> pageBean);
    }
}
