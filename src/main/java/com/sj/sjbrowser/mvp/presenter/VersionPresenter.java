/*
 * Connects the version view to VersionModel: checkVersion requests version information with code
 * 0, and onSuccess passes the VersionInfo reply to the view's update.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.VersionContract;
import com.sj.sjbrowser.mvp.model.VersionModel;
import com.sj.sjbrowser.net.bean.VersionInfo;

import java.util.TreeMap;

public class VersionPresenter implements VersionContract.Presenter{
    VersionContract.View view;
    VersionModel model = new VersionModel(this);
    public VersionPresenter(VersionContract.View view) {
        this.view = view;
    }

    @Override
    public void checkVersion(TreeMap<String, Object> treeMap) {
        model.loadVersionInfo(0, treeMap);
    }

    @Override
    public void detach() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // Only checkVersion sends requests, always with code 0; replies with any other code are
        // dropped.
        if (code==0)
        view.update((VersionInfo) object);
    }

    @Override
    public void onError(int code, Throwable throwable) {

    }
}
