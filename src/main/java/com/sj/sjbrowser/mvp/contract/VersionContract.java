/*
 * Contract for a version check: the presenter takes a sorted request map, and the view's update
 * method receives the resulting VersionInfo.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;
import com.sj.sjbrowser.net.bean.VersionInfo;

import java.util.TreeMap;

public interface VersionContract {
    interface Presenter extends IPresenter {
        void checkVersion(TreeMap<String, Object> reqMap);
    }

    interface View extends MvpView<VersionContract.Presenter> {
        void update(VersionInfo versionInfo);
    }
}
