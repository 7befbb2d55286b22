/*
 * Connects the search navigation view to SearchNavModel: loadSearchNavList starts a request with
 * code 0, and a successful reply triggers showSearchNavList.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.SearchNavContract;
import com.sj.sjbrowser.mvp.model.SearchNavModel;

import java.util.TreeMap;

public class SearchNavPresenter implements SearchNavContract.Presenter{
    SearchNavContract.View view;
    SearchNavModel model;
    public SearchNavPresenter(SearchNavContract.View view) {
        this.view = view;
        model = new SearchNavModel(this);
    }

    @Override
    public void loadSearchNavList(TreeMap<String, Object> treeMap) {
        model.loadSearchNavList(0, treeMap);
    }

    @Override
    public void detach() {

    }

    @Override
    public void onSuccess(int code, Object object) {
        // Neither the code nor the reply is used; the view is only told that the request
        // succeeded.
        view.showSearchNavList();
    }

    @Override
    public void onError(int code, Throwable throwable) {

    }
}
