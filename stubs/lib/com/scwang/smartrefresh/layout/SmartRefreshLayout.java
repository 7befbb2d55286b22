// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.c.c;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Pull-to-refresh over its one content child; the support library's SwipeRefreshLayout does the work. */
public class SmartRefreshLayout extends SwipeRefreshLayout implements h {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enables pulling to refresh (the default). */
    public void c(boolean enabled) {
        setEnabled(enabled);
    }

    /** The listener called when a pull starts a refresh. */
    public void a(c listener) {
        setOnRefreshListener(() -> listener.a_(this));
    }

    /** The spinner's colours, as colour resource ids. */
    public void a(int... colorIds) {
        setColorSchemeResources(colorIds);
    }

    /** Ends the refresh. */
    public void m() {
        setRefreshing(false);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** Background colour of the header or footer. */
        public int a;
        public SpinnerStyle b;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
