// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): LoadMoreView, the load-more footer.
package com.chad.library.adapter.base.loadmore;

/** The footer layout and its three state views: loading, failed, no more data. */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public abstract int getLoadEndViewId();
}
