/*
 * Binds HistoryStoreAct's TabLayout and ViewPager from the layout with no listeners; unbind nulls
 * both fields and throws if the binding was already cleared.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class HistoryStoreAct_ViewBinding implements Unbinder {
  private HistoryStoreAct target;

  @UiThread
  public HistoryStoreAct_ViewBinding(HistoryStoreAct target, View source) {
    this.target = target;

    // Throws if tabLayout is missing or is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryStoreAct target = this.target;
    // One-shot: the target is cleared before the fields, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
