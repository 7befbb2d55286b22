/*
 * Fills DownloadAct's seven view fields from the layout and routes clicks on the edit, download
 * and cancel views to its single onClick, passing the clicked view so the switch can tell them
 * apart. Each lookup throws if the id is missing or the view has the wrong type. The three
 * clickable views are also kept here, because unbind removes their listeners after it has cleared
 * the activity's fields.
 */
package com.sj.sjbrowser.mvp.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.sj.sjbrowser.R;

public class DownloadAct_ViewBinding implements Unbinder {
  private DownloadAct target;

  private View ibEditView;

  private View tvDownloadView;

  private View tvCancelView;

  @UiThread
  public DownloadAct_ViewBinding(final DownloadAct target, View source) {
    this.target = target;

    View view;
    target.etFilename = Utils.findRequiredViewAsType(source, R.id.et_filename, "field 'etFilename'", EditText.class);
    target.tvSuffix = Utils.findRequiredViewAsType(source, R.id.tv_suffix, "field 'tvSuffix'", TextView.class);
    // ib_edit serves both as a field and as a click source, so it is found once as a plain View,
    // then cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.ib_edit, "field 'ibEdit' and method 'onClick'");
    target.ibEdit = Utils.castView(view, R.id.ib_edit, "field 'ibEdit'", ImageButton.class);
    ibEditView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFilesize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFilesize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
    target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
    tvDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", NumberProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    this.target = null;

    target.etFilename = null;
    target.tvSuffix = null;
    target.ibEdit = null;
    target.tvFilesize = null;
    target.tvDownload = null;
    target.tvCancel = null;
    target.progressBar = null;

    ibEditView.setOnClickListener(null);
    ibEditView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
