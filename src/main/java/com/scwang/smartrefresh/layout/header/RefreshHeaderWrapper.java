/*
 * Adapts any View so that SmartRefreshLayout can use it as a refresh header: the view is handed
 * back unchanged from getView and is tagged so that isTaggedHeader can recognise it later. The
 * wrapper draws nothing and does not react to pulling, releasing or state changes, because those
 * callbacks have empty bodies. Its spinner style and header background colour come from the view's
 * SmartRefreshLayout.LayoutParams when the view has them. Otherwise the style falls back to a rule
 * based on the view's height.
 */
package com.scwang.smartrefresh.layout.header;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新头包装
 */

public class RefreshHeaderWrapper implements RefreshHeader {

    /**
     * Set only in the constructor and never replaced, so the tag written there stays on the view
     * this wrapper returns.
     */
    private View wrappedView;
    /**
     * Stays null until the first call to getSpinnerStyle, which then stores its result here.
     */
    private SpinnerStyle spinnerStyle;

    public RefreshHeaderWrapper(View view) {
        this.wrappedView = view;
        // The tag is stored under the key's hashCode. isTaggedHeader(View) checks for exactly this tag to
        // recognise a wrapped view.
        this.wrappedView.setTag("TAG_REFRESH_HEADER_WRAPPER".hashCode(),"TAG_REFRESH_HEADER_WRAPPER");
    }

    public static boolean isTaggedHeader(View view){
        // A view that has no tag under this key gives null, and equals then returns false. A null
        // view throws NullPointerException.
        return "TAG_REFRESH_HEADER_WRAPPER".equals(view.getTag("TAG_REFRESH_HEADER_WRAPPER".hashCode()));
    }

    @Override
    @NonNull
    public View getView() {
        return wrappedView;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is worked out once and cached in spinnerStyle, so later changes to the layout params are
        // not picked up.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }

        final ViewGroup.LayoutParams params = wrappedView.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            // When these params carry a null spinnerStyle, the field is set to null here, and the
            // height rule below decides the style instead.
            spinnerStyle = ((SmartRefreshLayout.LayoutParams) params).spinnerStyle;
            if (spinnerStyle != null) {
                return spinnerStyle;
            }
        }

        // Resolution order: a non-null spinnerStyle from SmartRefreshLayout.LayoutParams, then
        // MATCH_PARENT height gives Scale, otherwise Translate (also when params are null).
        if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // For example, a view whose plain ViewGroup.LayoutParams has height MATCH_PARENT gets
            // Scale.
            return spinnerStyle = SpinnerStyle.Scale;
        }

        return spinnerStyle = SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // The header does not take horizontal drag, and onHorizontalDrag has an empty body to
        // match.
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returns 0 whether success is true or false.
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // The height and extendHeight arguments are ignored; only the layout params are read here.
        final ViewGroup.LayoutParams params = wrappedView.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            // The kernel is asked to draw a background only when the view has
            // SmartRefreshLayout.LayoutParams. Any other params leave the header background
            // unrequested.
            kernel.requestDrawBackgroundForHeader(((SmartRefreshLayout.LayoutParams) params).backgroundColor);
        }
    }
}
