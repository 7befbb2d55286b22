/*
 * Contract for loading the search navigation list from a parameter map.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;

import java.util.TreeMap;

public interface SearchNavContract {
    interface Presenter extends IPresenter {
        void loadSearchNavList(TreeMap<String, Object> params);
    }

    interface View extends MvpView<SearchNavContract.Presenter> {
        /**
         * Takes no argument, so no loaded data passes through it.
         */
        void showSearchNavList();
    }
}
