// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each item of mData to a row through convert. With a load-more listener, binding the last
 * row or scrolling the list to its end asks for more, once until loadMoreComplete; loadMoreEnd
 * stops asking. A LoadMoreView adds a footer row that shows loading, or its end view after
 * loadMoreEnd.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int FOOTER = Integer.MAX_VALUE;
    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private LoadMoreView loadMoreView;
    private boolean loading, loadEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * This stub stores the child-click listener but never calls it; the library calls it for child
     * views registered through BaseViewHolder.addOnClickListener.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    /** The asked-for page came (or failed): the end of the list may ask again. */
    public void loadMoreComplete() {
        loading = false;
    }

    /** No more pages: stop asking and show the footer's end view. */
    public void loadMoreEnd() {
        loading = false;
        loadEnd = true;
        notifyDataSetChanged();
    }

    private void loadMore() {
        if (loadMoreListener != null && !loading && !loadEnd && !mData.isEmpty()) {
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    private int footerCount() {
        return loadMoreListener != null && loadMoreView != null && !mData.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? FOOTER : getDefItemViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        int layout = viewType == FOOTER ? loadMoreView.getLayoutId() : getLayoutId(viewType);
        // This stub always builds a plain BaseViewHolder and casts it to K; the library creates an
        // instance of K itself when K is a subclass.
        final K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
        if (viewType != FOOTER) {
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(this, v, holder.getLayoutPosition());
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == FOOTER) {
            holder.getView(loadMoreView.getLoadingViewId()).setVisibility(loadEnd ? View.GONE : View.VISIBLE);
            // The fail view is always hidden here, because this stub has no loadMoreFail; the
            // library shows it after loadMoreFail().
            holder.getView(loadMoreView.getLoadFailViewId()).setVisibility(View.GONE);
            holder.getView(loadMoreView.getLoadEndViewId()).setVisibility(loadEnd ? View.VISIBLE : View.GONE);
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            loadMore();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
