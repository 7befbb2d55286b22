/*
 * Gives fragments the same start-up sequence as BaseActivity, run inside onCreateView, so views
 * are bound and the presenter exists before setView and setData are called.
 */
package com.sj.sjbrowser.framework;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A fragment of a BaseActivity: inflates getLayoutID, binds the views, creates the presenter,
 * then calls setView and setData.
 */
public abstract class BaseFragment extends Fragment {
    protected BaseActivity activity;
    protected Presenter presenter;

    public abstract int getLayoutID();

    public abstract Presenter createPresenter();

    public abstract void setView();

    public abstract void setData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the fragment system attaches the returned view to the container itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        ButterKnife.bind(this, view);
        presenter = createPresenter();
        setView();
        setData();
        return view;
    }
}
