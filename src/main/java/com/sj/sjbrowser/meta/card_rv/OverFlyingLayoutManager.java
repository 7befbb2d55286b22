package com.sj.sjbrowser.meta.card_rv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the cards over each other, each one a third of a card further along than the one before
 * and drawn over it; scrolling slides the whole stack.
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {
    private boolean reverseLayout;
    private int scroll;
    private int step;

    /**
     * @param orientation   RecyclerView.VERTICAL, the one direction the stack runs in
     * @param reverseLayout true puts the last item first in the stack, so the first is on top
     */
    public OverFlyingLayoutManager(int orientation, boolean reverseLayout) {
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
            // layoutDecoratedWithMargins takes the margins off the bounds it is given
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) card.getLayoutParams();
            int width = getDecoratedMeasuredWidth(card) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(card) + params.topMargin + params.bottomMargin;
            step = height / 3;
            int offset = i * step - scroll;
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop() + offset, getPaddingLeft() + width, getPaddingTop() + offset + height);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int consumed = consume(dy);
        offsetChildrenVertical(-consumed);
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
