/*
 * Butter Knife binding for FeedBackAct. The constructor fills the activity's two EditText fields
 * from the given root view and sends taps on tv_submit to onClick through a debouncing listener.
 * It keeps that view so unbind can detach it later.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class FeedBackAct_ViewBinding implements Unbinder {
    private FeedBackAct target;

    private View submitView;

    @UiThread
    public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
        this.target = target;

        View view;
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackAct target = this.target;
        // A second unbind call fails here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.etContent = null;

        // Clearing the listener drops its reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
