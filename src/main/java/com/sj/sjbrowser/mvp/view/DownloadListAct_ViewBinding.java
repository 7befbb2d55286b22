/*
 * Assigns DownloadListAct's list and status view fields from the given layout, throwing if either
 * id is missing or of another type. unbind nulls both fields and releases the activity; because
 * the target is cleared first, calling unbind twice throws.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;

public class DownloadListAct_ViewBinding implements Unbinder {
  private DownloadListAct target;

  @UiThread
  public DownloadListAct_ViewBinding(DownloadListAct target, View source) {
    this.target = target;

    target.rvDownloadList = Utils.findRequiredViewAsType(source, R.id.rvDownloadList, "field 'rvDownloadList'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDownloadList = null;
    target.multipleStatusView = null;
  }
}
