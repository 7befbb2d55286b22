/*
 * Binds NewsCollectAct's list and edit text, and routes edit taps to onClick through a debounced
 * listener. unbind nulls the fields, detaches the listener from the view kept here, and throws if
 * the binding was already cleared.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class NewsCollectAct_ViewBinding implements Unbinder {
  private NewsCollectAct target;

  private View viewTvEdit;

  @UiThread
  public NewsCollectAct_ViewBinding(final NewsCollectAct target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    // Fails if tvEdit is absent; the description names both the field and the method for that
    // error.
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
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
    NewsCollectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvEdit = null;

    // Uses the view kept in this class, because target.tvEdit was nulled just above.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
