/*
 * Binds GuideActivity's two banners, skip text and enter button from the layout without adding any
 * click listeners. unbind nulls those four fields and the target.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sj.sjbrowser.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state marks the binding as cleared.
   */
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the stated class.
    target.mBackgroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'mBackgroundBanner'", BGABanner.class);
    target.mForegroundBanner = Utils.findRequiredViewAsType(source, R.id.banner_guide_foreground, "field 'mForegroundBanner'", BGABanner.class);
    target.tvGuideSkip = Utils.findRequiredViewAsType(source, R.id.tv_guide_skip, "field 'tvGuideSkip'", TextView.class);
    target.btnGuideEnter = Utils.findRequiredViewAsType(source, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing is one-shot: a second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundBanner = null;
    target.mForegroundBanner = null;
    target.tvGuideSkip = null;
    target.btnGuideEnter = null;
  }
}
