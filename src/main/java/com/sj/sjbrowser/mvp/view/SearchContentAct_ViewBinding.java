/*
 * Binds SearchContentAct's tv_content view into its tvContent field when constructed and clears
 * that field on unbind. The lookup is required, so a layout without that id fails at bind time,
 * and a second unbind throws.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class SearchContentAct_ViewBinding implements Unbinder {
  private SearchContentAct target;

  @UiThread
  public SearchContentAct_ViewBinding(SearchContentAct target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
