/*
 * Connects a FuncAct instance to the views of its inflated layout and wires three click handlers,
 * then undoes all of it in unbind. The constructor looks up each required id under source, casts
 * it to the field's type and stores it on the target. For the three clickable views it also keeps
 * the View here, so unbind can detach their listeners after the target's fields are nulled. unbind
 * may run only once: it clears the stored target first, so a second call throws
 * IllegalStateException.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.sj.sjbrowser.R;

public class FuncAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the binding has been cleared.
   */
  private FuncAct target;

  /**
   * The view is kept here as well as on the target, so its listener can still be removed after
   * unbind has nulled target.tvSearch.
   */
  private View viewTvSearch;

  private View viewIvScancode;

  private View viewIvEdit;

  @UiThread
  public FuncAct_ViewBinding(final FuncAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if tv_search is absent under source; the description string naming
    // both the field and the method is used in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // pending re-enable, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_scancode, "field 'ivScancode' and method 'scanCode'");
    target.ivScancode = Utils.castView(view, R.id.iv_scancode, "field 'ivScancode'", ImageView.class);
    viewIvScancode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onEditClick'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditClick();
      }
    });
    target.rvFuncs = Utils.findRequiredViewAsType(source, R.id.rv_funcs, "field 'rvFuncs'", RecyclerView.class);
    // cbtnMain and cbtnMenu are bound from the ids rbtn_main and rbtn_menu and cast to CheckBox,
    // so those layout views must be CheckBox instances or the cast throws.
    target.cbtnMain = Utils.findRequiredViewAsType(source, R.id.rbtn_main, "field 'cbtnMain'", CheckBox.class);
    target.cbtnMenu = Utils.findRequiredViewAsType(source, R.id.rbtn_menu, "field 'cbtnMenu'", CheckBox.class);
    target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.mMultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncAct target = this.target;
    // The target is read into a local before clearing the field, so the fields below can still be
    // nulled through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivScancode = null;
    target.ivEdit = null;
    target.rvFuncs = null;
    target.cbtnMain = null;
    target.cbtnMenu = null;
    target.mMultipleStatusView = null;

    // Listeners are detached through the views kept in this class, because the target's matching
    // fields were nulled just above.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvScancode.setOnClickListener(null);
    viewIvScancode = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
  }
}
