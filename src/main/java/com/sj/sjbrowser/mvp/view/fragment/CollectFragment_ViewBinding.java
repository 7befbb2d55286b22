/*
 * Connects CollectFragment's four bound fields to views in the inflated layout and later clears
 * them. The constructor looks up each id in source and throws if a view is missing or has the
 * wrong type. unbind nulls the fields.
 */
package com.sj.sjbrowser.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.rvToutiao = Utils.findRequiredViewAsType(source, R.id.rv_toutiao, "field 'rvToutiao'", RecyclerView.class);
    target.rvWangzhi = Utils.findRequiredViewAsType(source, R.id.rv_wangzhi, "field 'rvWangzhi'", RecyclerView.class);
    target.isLikeCnts = Utils.findRequiredViewAsType(source, R.id.isLikeCnts, "field 'isLikeCnts'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvToutiao = null;
    target.rvWangzhi = null;
    target.isLikeCnts = null;
    target.llCollect = null;
  }
}
