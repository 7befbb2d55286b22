// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): RefreshHeader.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A refresh header as the layout drives it. */
public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Laid out: the kernel it may ask things of, its height and the extended drag height. */
    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    /** Whether it follows horizontal drags. */
    boolean isSupportHorizontalDrag();

    /** A horizontal drag. */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /** Pulled down. */
    void onPulling(float percent, int offset, int height, int maxDragHeight);

    /** Released and moving back. */
    void onReleasing(float percent, int offset, int height, int extendHeight);

    /** The refresh started. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** The refresh ended; returns how long, in ms, to keep showing the result. */
    int onFinish(RefreshLayout layout, boolean success);

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
