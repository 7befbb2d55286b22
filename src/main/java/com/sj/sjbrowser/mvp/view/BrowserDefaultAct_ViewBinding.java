/*
 * Routes clicks on the tv_set view to BrowserDefaultAct.onClick through a debouncing listener,
 * which ignores rapid repeat clicks. It keeps the clicked view so that unbind can remove the
 * listener. unbind clears the target first, so calling it twice throws.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class BrowserDefaultAct_ViewBinding implements Unbinder {
  private BrowserDefaultAct target;

  private View clickView;

  @UiThread
  public BrowserDefaultAct_ViewBinding(final BrowserDefaultAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
