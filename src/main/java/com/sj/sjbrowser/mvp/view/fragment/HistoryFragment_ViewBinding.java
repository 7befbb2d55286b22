/*
 * Wires HistoryFragment's three view fields and routes clicks on tvEdit to the fragment's onClick.
 * The tvEdit view is kept in viewTvEdit so that unbind can detach its listener as well as null the
 * fields. As with the other bindings, a missing view throws in the constructor, and a second
 * unbind throws.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View viewTvEdit;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    // DebouncingOnClickListener filters a burst of repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistory = null;
    target.tvEdit = null;
    target.multipleStatusView = null;

    // The listener captures target, so removing it stops the view from calling into the fragment
    // after unbinding.
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
