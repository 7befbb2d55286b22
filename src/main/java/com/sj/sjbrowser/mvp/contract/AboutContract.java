/*
 * Contract for the about screen: the presenter loads about information from a sorted request map,
 * and the view displays the resulting AboutMe bean.
 */
package com.sj.sjbrowser.mvp.contract;

import com.sj.sjbrowser.framework.IPresenter;
import com.sj.sjbrowser.framework.MvpView;
import com.sj.sjbrowser.net.bean.AboutMe;

import java.util.TreeMap;

public interface AboutContract {
    interface Presenter extends IPresenter {
        void loadAboutInfo(TreeMap<String, Object> reqMap);
    }

    interface View extends MvpView<AboutContract.Presenter> {
        void showAboutInfo(AboutMe aboutMe);
    }
}
