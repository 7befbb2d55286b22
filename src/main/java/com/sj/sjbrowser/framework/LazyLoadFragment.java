/*
 * Base pager fragment that builds its view in a fixed order: inflate the subclass layout, bind
 * ButterKnife, create the presenter, then run setView and setData. Both setUserVisibleHint and
 * onResume call loadIfVisible, so onVisibleLoad runs on whichever call first finds the view built
 * and the page visible. The helpers at the end all go through the host activity.
 */
package com.sj.sjbrowser.framework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.sj.sjbrowser.vassonic.BrowserActivity;

/**
 * A pager fragment that calls onVisibleLoad once, the first time its view exists while it is the
 * visible page.
 */
public abstract class LazyLoadFragment extends Fragment {
    protected BaseActivity activity;
    protected Presenter mPresenter;
    private boolean viewCreated;
    private boolean loaded;

    protected abstract int getContentLayoutId();

    public abstract Presenter createPresenter();

    protected abstract void onVisibleLoad();

    public abstract void setView();

    public abstract void setData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutId(), container, false);
        // The host must be a BaseActivity. The helpers below use this field, so onCreateView has
        // to run before any of them.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        setView();
        setData();
        // Set only after setData, so loadIfVisible never calls onVisibleLoad on a half-built page.
        viewCreated = true;
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that comes before onCreateView finds viewCreated false, and onResume then tries
        // again.
        loadIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfVisible();
    }

    private void loadIfVisible() {
        // loaded is never reset, so paging away and back does not load again while this instance
        // lives.
        if (viewCreated && !loaded && getUserVisibleHint()) {
            loaded = true;
            onVisibleLoad();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public void dismissProgressDialog() {
        activity.dismissProgressDialog();
    }

    /**
     * Started through the activity with request 1002, which FuncAct hands back to this fragment.
     */
    public void startBrowserWithParams(int mode, String url, int type, String topic, String thumbnail, int noimg, int night) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(BrowserActivity.PARAM_MODE, mode);
        intent.putExtra(BrowserActivity.PARAM_URL, url);
        intent.putExtra(BrowserActivity.PARAM_TYPE, type);
        intent.putExtra("topic", topic);
        intent.putExtra("thumbnail", thumbnail);
        intent.putExtra("noimg", noimg);
        intent.putExtra("NightMode", night);
        activity.startActivityForResult(intent, 1002);
    }
}
