/*
 * Binds the search row holder's three views from the source view; each one must exist with the
 * right type. unbind nulls them and throws if it is called twice.
 */
package com.sj.sjbrowser.mvp.view.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class SearchContentAdp$ViewHolder_ViewBinding implements Unbinder {
  private SearchContentAdp.ViewHolder target;

  @UiThread
  public SearchContentAdp$ViewHolder_ViewBinding(SearchContentAdp.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing, and the quoted field name appears in
    // that error.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentAdp.ViewHolder target = this.target;
    // After the first unbind the target is null, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
