// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh header (a.e).
package com.scwang.smartrefresh.layout.a;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A refresh header as the layout drives it. */
public interface e {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    /** Laid out: the kernel it may ask things of, its height and the extended drag height. */
    void a(g kernel, int height, int extendHeight);

    /** Whether it follows horizontal drags. */
    boolean a();

    /** A horizontal drag. */
    void a(float percentX, int offsetX, int offsetMax);

    /** Pulled down. */
    void a(float percent, int offset, int height, int maxDragHeight);

    /** Released and moving back. */
    void b_(float percent, int offset, int height, int extendHeight);

    /** The refresh started. */
    void a(h layout, int height, int maxDragHeight);

    /** The refresh ended; returns how long, in ms, to keep showing the result. */
    int a(h layout, boolean success);

    void a(h layout, RefreshState oldState, RefreshState newState);
}
