/*
 * Connects the main view to three models and dispatches every reply by its code. MainModel serves
 * the functions (0) and the tabs (1), SearchNavModel the search navigation (2) and VersionModel
 * the version info (3). Each load method picks its code, and onSuccess uses the same code to cast
 * the reply and call the matching view method.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.MainContract;
import com.sj.sjbrowser.mvp.model.MainModel;
import com.sj.sjbrowser.mvp.model.SearchNavModel;
import com.sj.sjbrowser.mvp.model.VersionModel;
import com.sj.sjbrowser.net.bean.KeyContent;
import com.sj.sjbrowser.net.bean.MainFunc;
import com.sj.sjbrowser.net.bean.NewsTabItem;
import com.sj.sjbrowser.net.bean.PageBean;
import com.sj.sjbrowser.net.bean.PageList;
import com.sj.sjbrowser.net.bean.VersionInfo;

import java.util.TreeMap;

public class MainPresenter implements MainContract.Presenter {
    MainContract.View view;
    /**
     * One MainModel serves two requests, so loadFuncs and loadTabs must keep distinct codes.
     */
    MainModel funcModel = new MainModel(this);
    SearchNavModel searchModel = new SearchNavModel(this);
    VersionModel versionModel = new VersionModel(this);

    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void loadFuncs(TreeMap<String, Object> treeMap) {
        funcModel.loadMainFuncs(0, treeMap);
    }

    @Override
    public void loadSearchNav(TreeMap<String, Object> treeMap) {
        searchModel.loadSearchNavList(2, treeMap);
    }

    @Override
    public void loadTabs(TreeMap<String, Object> treeMap) {
        funcModel.loadTabList(1, treeMap);
    }


    @Override
    public void detach() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // A code outside 0 to 3 falls through the switch, and the reply is dropped.
        switch (code) {
            case 0:
                view.showFuncs((MainFunc) object);
                break;

            case 1:
                view.showTabs((PageBean<NewsTabItem>) object);
                break;

            case 2:
                view.showSearchNav((PageList<KeyContent>) object);
                break;

            case 3:
                view.showVersionInfo((VersionInfo) object);
                break;
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        // Errors from all four requests only print a stack trace; the view is not told.
        throwable.printStackTrace();
    }

    @Override
    public void loadVersionInfo(TreeMap<String, Object> treeMap) {
        versionModel.loadVersionInfo(3, treeMap);
    }
}
