/*
 * Connects AboutAct's two text fields to views in the given layout and detaches them again. The
 * constructor throws if either id is missing or is not a TextView. unbind clears the target before
 * the fields, so a second call throws instead of running on nulls.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class AboutAct_ViewBinding implements Unbinder {
  private AboutAct target;

  @UiThread
  public AboutAct_ViewBinding(AboutAct target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCreatetime = null;
  }
}
