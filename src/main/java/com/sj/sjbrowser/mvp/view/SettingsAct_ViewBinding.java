/*
 * Binds the activity's rvSettings field to the RecyclerView found in the source view. unbind
 * clears the field and the target, and it may run only once.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class SettingsAct_ViewBinding implements Unbinder {
  private SettingsAct target;

  @UiThread
  public SettingsAct_ViewBinding(SettingsAct target, View source) {
    this.target = target;

    target.rvSettings = Utils.findRequiredViewAsType(source, R.id.rvSettings, "field 'rvSettings'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAct target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSettings = null;
  }
}
