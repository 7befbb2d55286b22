/*
 * Connects the about view to AboutModel: loadAboutInfo starts the request, and onSuccess passes
 * the AboutMe reply to the view.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.AboutContract;
import com.sj.sjbrowser.mvp.model.AboutModel;
import com.sj.sjbrowser.net.bean.AboutMe;

import java.util.TreeMap;

public class AboutPresenter implements AboutContract.Presenter{
    AboutContract.View view;
    AboutModel model;
    public AboutPresenter(AboutContract.View view) {
        this.view = view;
        model = new AboutModel(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // The code is not checked and every reply is cast to AboutMe, which matches because only
        // loadAboutInfo sends requests.
        view.showAboutInfo((AboutMe) object);
    }

    /**
     * Failures are not passed to the view.
     */
    @Override
    public void onError(int code, Throwable throwable) {

    }

    @Override
    public void loadAboutInfo(TreeMap<String, Object> treeMap) {
        model.loadAboutInfo(0, treeMap);
    }
}
