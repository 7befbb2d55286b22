/*
 * Connects SearchAct's layout to its fields and click handler. The constructor looks up each
 * required view in source, assigns the six annotated fields and sends clicks on cancel, search,
 * clear-input and clear-history to SearchAct.onClick through debouncing listeners. The clicked
 * views are kept so unbind can detach their listeners. unbind nulls the target's fields and may
 * run only once.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sj.sjbrowser.R;

public class SearchAct_ViewBinding implements Unbinder {
  private SearchAct target;

  private View viewTvCancel;

  private View viewTvSearch;

  private View viewIvClear;

  private View viewTvClear;

  @UiThread
  public SearchAct_ViewBinding(final SearchAct target, View source) {
    this.target = target;

    View view;
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Cancel is both a field and a click source, so it is found once, cast to its type, and kept
    // for unbind; a missing id fails with the description given.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lvSearch = Utils.findRequiredViewAsType(source, R.id.lvSearch, "field 'lvSearch'", ListView.class);
    // tv_clear has no field in SearchAct; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    viewTvClear = view;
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
    SearchAct target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClear = null;
    target.etContent = null;
    target.tvCancel = null;
    target.tvSearch = null;
    target.ivClear = null;
    target.lvSearch = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
