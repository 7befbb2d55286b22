/*
 * Binds the tab strip and sample text of SettingFontSizeAct into its fields on construction and
 * nulls them on unbind. Both lookups are required, so a missing id fails at bind time, and a
 * second unbind throws because the target reference is already cleared.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class SettingFontSizeAct_ViewBinding implements Unbinder {
  private SettingFontSizeAct target;

  @UiThread
  public SettingFontSizeAct_ViewBinding(SettingFontSizeAct target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFontSizeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvFont = null;
  }
}
