// Stand-in for MultipleStatusView (com.classic.common).
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A layout over its content: each status call hides the content children and shows one status
 * view built in code; showContent() shows the content again. Clicks on a status view reach this layout's
 * own OnClickListener (a retry).
 */
public class MultipleStatusView extends FrameLayout {
    private View status;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Empty. */
    public void showEmpty() {
        show(text("暂无数据"));
    }

    /** Error. */
    public void showError() {
        show(text("加载失败"));
    }

    /** Loading. */
    public void showLoading() {
        show(new ProgressBar(getContext()));
    }

    /** No network. */
    public void showNoNetwork() {
        show(text("网络不可用"));
    }

    /** Content. */
    public void showContent() {
        show(null);
    }

    private View text(String s) {
        TextView view = new TextView(getContext());
        view.setText(s);
        return view;
    }

    private void show(View view) {
        removeView(status);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(view == null ? VISIBLE : GONE);
        }
        status = view;
        if (view != null) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
    }
}
