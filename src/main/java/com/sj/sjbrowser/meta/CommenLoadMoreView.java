/*
 * Tells the load-more footer which layout to inflate and which child view shows each of its three
 * states.
 */
package com.sj.sjbrowser.meta;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sj.sjbrowser.R;

/**
 * The news list footer: loading, failed, or no more news.
 */
public class CommenLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        // The three ids returned below must be children of this layout.
        return R.layout.view_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
