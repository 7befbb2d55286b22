package com.sj.sjbrowser.meta.card_rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the cards over each other, each one a third of a card further along than the one before
 * and drawn over it; scrolling slides the whole stack.
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {
    private int orientation;
    private boolean reverseLayout;
    private int scroll;
    private int step;

    /**
     * @param orientation   RecyclerView.VERTICAL (1) or HORIZONTAL (0)
     * @param reverseLayout true puts the last item first in the stack, so the first is on top
     */
    public OverFlyingLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            View card = recycler.getViewForPosition(reverseLayout ? count - 1 - i : i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            int width = getDecoratedMeasuredWidth(card);
            int height = getDecoratedMeasuredHeight(card);
            step = (orientation == RecyclerView.VERTICAL ? height : width) / 3;
            int offset = i * step - scroll;
            if (orientation == RecyclerView.VERTICAL) {
                layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop() + offset, getPaddingLeft() + width, getPaddingTop() + offset + height);
            } else {
                layoutDecoratedWithMargins(card, getPaddingLeft() + offset, getPaddingTop(), getPaddingLeft() + offset + width, getPaddingTop() + height);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation != RecyclerView.VERTICAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dy);
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dx);
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    /**
     * Keeps the scroll between the first card and the last one.
     */
    private int consume(int delta) {
        int max = Math.max(0, (getItemCount() - 1) * step);
        int consumed = Math.max(-scroll, Math.min(delta, max - scroll));
        scroll += consumed;
        return consumed;
    }
}
