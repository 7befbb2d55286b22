/*
 * Binds HelpAct's feedback text, list and status view from the layout, and routes taps on txt_exit
 * to onClick through a debounced listener. The clickable view is also kept in viewTxtExit so
 * unbind can remove its listener after the target's fields are nulled. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;

public class HelpAct_ViewBinding implements Unbinder {
  private HelpAct target;

  private View viewTxtExit;

  @UiThread
  public HelpAct_ViewBinding(final HelpAct target, View source) {
    this.target = target;

    View view;
    // Fails if txt_exit is absent; the description names both the field and the method for that
    // error.
    view = Utils.findRequiredView(source, R.id.txt_exit, "field 'txtExit' and method 'onClick'");
    target.txtExit = Utils.castView(view, R.id.txt_exit, "field 'txtExit'", TextView.class);
    viewTxtExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.rvFeedBackList = Utils.findRequiredViewAsType(source, R.id.rvFeedBackList, "field 'rvFeedBackList'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExit = null;
    target.rvFeedBackList = null;
    target.multipleStatusView = null;

    // Uses the view kept in this class, because target.txtExit was already nulled above.
    viewTxtExit.setOnClickListener(null);
    viewTxtExit = null;
  }
}
