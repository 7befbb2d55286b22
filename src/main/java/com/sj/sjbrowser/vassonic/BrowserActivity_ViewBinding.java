/*
 * Fills BrowserActivity's four bound view fields by looking up each id in the given source view,
 * and clears them again on unbind. A lookup fails when the view is missing or has a different
 * type, and the message names the field.
 */
package com.sj.sjbrowser.vassonic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;

public class BrowserActivity_ViewBinding implements Unbinder {
  private BrowserActivity target;

  @UiThread
  public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
    this.target = target;

    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageButton.class);
    target.cbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.viewParent, "field 'mViewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowserActivity target = this.target;
    // Unbinding is allowed only once: target is set to null right after, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibShare = null;
    target.cbCollect = null;
    target.multipleStatusView = null;
    target.mViewParent = null;
  }
}
