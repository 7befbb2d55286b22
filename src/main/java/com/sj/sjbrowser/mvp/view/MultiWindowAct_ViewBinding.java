/*
 * Binds MultiWindowAct's card list and attaches debounced click listeners to three views that have
 * no fields on the target. All three taps are routed to the single onClick(View), which switches
 * on the view id. The views are held only here, so unbind can remove their listeners. unbind also
 * nulls rvCardRV and the target, and throws if it is called twice.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class MultiWindowAct_ViewBinding implements Unbinder {
  private MultiWindowAct target;

  private View viewTvNoTrace;

  private View viewIvAdd;

  private View viewTvBack;

  @UiThread
  public MultiWindowAct_ViewBinding(final MultiWindowAct target, View source) {
    this.target = target;

    View view;
    target.rvCardRV = Utils.findRequiredViewAsType(source, R.id.rvCardRV, "field 'rvCardRV'", RecyclerView.class);
    // Only the method is named in the description because no field is bound for this id; a missing
    // view throws.
    view = Utils.findRequiredView(source, R.id.tv_no_trace, "method 'onClick'");
    viewTvNoTrace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onClick can tell the three sources apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiWindowAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCardRV = null;

    // These views exist only in this class, so this is the one place their listeners are removed.
    viewTvNoTrace.setOnClickListener(null);
    viewTvNoTrace = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
