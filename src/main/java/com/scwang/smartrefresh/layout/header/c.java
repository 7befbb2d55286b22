package com.scwang.smartrefresh.layout.header;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.e;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 刷新头包装
 */

public class c implements e {

    private View a;
    private SpinnerStyle b;

    public c(View view) {
        this.a = view;
        // The tag is stored under the key's hashCode. a(View) checks for exactly this tag to
        // recognise a wrapped view.
        this.a.setTag("TAG_REFRESH_HEADER_WRAPPER".hashCode(),"TAG_REFRESH_HEADER_WRAPPER");
    }

    /**
     * True only for views that went through this constructor (or were given the same tag another
     * way).
     */
    public static boolean a(View view){
        return "TAG_REFRESH_HEADER_WRAPPER".equals(view.getTag("TAG_REFRESH_HEADER_WRAPPER".hashCode()));
    }

    @Override
    @NonNull
    public View getView() {
        return a;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is worked out once and cached in b, so later changes to the layout params are
        // not picked up.
        if (b != null) {
            return b;
        }

        final ViewGroup.LayoutParams params = a.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            b = ((SmartRefreshLayout.LayoutParams) params).b;
            if (b != null) {
                return b;
            }
        }

        // Resolution order: a non-null b from SmartRefreshLayout.LayoutParams, then MATCH_PARENT
        // height gives Scale, otherwise Translate (also when params are null).
        if (params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            return b = SpinnerStyle.Scale;
        }

        return b = SpinnerStyle.Translate;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void a(h layout, int height, int maxDragHeight) {

    }

    @Override
    public void a(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void a(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public int a(h layout, boolean success) {
        return 0;
    }

    @Override
    public void a(h layout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void b_(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void a(g kernel, int height, int extendHeight) {
        final ViewGroup.LayoutParams params = a.getLayoutParams();
        if (params instanceof SmartRefreshLayout.LayoutParams) {
            // The call is made only for SmartRefreshLayout.LayoutParams; other param types skip
            // it.
            kernel.c(((SmartRefreshLayout.LayoutParams) params).a);
        }
    }
}
