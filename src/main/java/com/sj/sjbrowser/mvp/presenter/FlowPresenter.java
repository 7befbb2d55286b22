/*
 * Connects the news view to FlowModel: loadNewsList requests the flow with code 0, and onSuccess
 * shows the returned list.
 */
package com.sj.sjbrowser.mvp.presenter;

import com.sj.sjbrowser.mvp.contract.NewsContract;
import com.sj.sjbrowser.mvp.model.FlowModel;
import com.sj.sjbrowser.net.bean.News;

import java.util.List;
import java.util.TreeMap;

public class FlowPresenter implements NewsContract.Presenter{
    NewsContract.View view;
    FlowModel model;
    public FlowPresenter(NewsContract.View newsView) {
        this.view = newsView;
        model = new FlowModel(this);
    }

    @Override
    public void loadNewsList(TreeMap<String, Object> treeMap) {
        model.loadFlowList(0, treeMap);
    }

    @Override
    public void detach() {
        // After detach, model is null, so loadNewsList must not be called again.
        model = null;

    }

    @Override
    public void onSuccess(int code, Object object) {
        // A null reply is dropped, so the view is left as it was.
        if (object==null) {
            return;
        }
        if (code == 0) {
            // The cast matches FlowModel's List<News> reply type.
            view.showNewsList((List<News>) object);
        }
    }

    @Override
    public void onError(int code, Throwable throwable) {
        // A null throwable shows nothing. Otherwise its message goes to showLoadError together with
        // 1004.
        if (throwable != null)
            view.showLoadError(throwable.getMessage(), 1004);
    }

}
