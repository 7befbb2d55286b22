// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Pull-to-refresh over its one content child; the support library's SwipeRefreshLayout does the work. */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enables pulling to refresh (the default). */
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    /**
     * The listener called when a pull starts a refresh; qualified, as in here the simple name is
     * SwipeRefreshLayout's own listener.
     */
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    /** The spinner's colours, as colour resource ids. */
    public void setPrimaryColorsId(int... colorIds) {
        setColorSchemeResources(colorIds);
    }

    /** Ends the refresh. */
    public void finishRefresh() {
        setRefreshing(false);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /** Background colour of the header or footer. */
        public int backgroundColor;
        public SpinnerStyle spinnerStyle;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
