/*
 * Binds BrowserNativeAct's tvText field to the tv_text view, throwing if that view is missing or
 * is not a TextView. unbind sets the field back to null, and a second unbind throws because the
 * target is already cleared.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class BrowserNativeAct_ViewBinding implements Unbinder {
  private BrowserNativeAct target;

  @UiThread
  public BrowserNativeAct_ViewBinding(BrowserNativeAct target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserNativeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}
