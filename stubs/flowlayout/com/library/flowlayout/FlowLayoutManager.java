// Stand-in for LayoutManager-FlowLayout (xiangcman, com.library.flowlayout.FlowLayoutManager):
// a RecyclerView LayoutManager that places items left to right and wraps to a new row when the next item
// does not fit, scrolls vertically, and reports the height of all rows (used by NestedRecyclerView).
package com.library.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int verticalScrollOffset = 0;
    private int totalHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Lets RecyclerView lay the items out while measuring, so getTotalHeight() is known in onMeasure. */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int lineTop = getPaddingTop();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            int usedWidth = width + lp.leftMargin + lp.rightMargin;
            int usedHeight = height + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + usedWidth > maxWidth) {
                lineTop += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            int itemLeft = left + lineWidth + lp.leftMargin;
            int itemTop = lineTop + lp.topMargin - verticalScrollOffset;
            layoutDecorated(child, itemLeft, itemTop, itemLeft + width, itemTop + height);
            lineWidth += usedWidth;
            lineHeight = Math.max(lineHeight, usedHeight);
        }
        totalHeight = lineTop + lineHeight - getPaddingTop();
        int maxOffset = Math.max(0, totalHeight - getVerticalSpace());
        if (verticalScrollOffset > maxOffset) {
            offsetChildrenVertical(verticalScrollOffset - maxOffset);
            verticalScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, totalHeight - getVerticalSpace());
        int travel = Math.max(-verticalScrollOffset, Math.min(dy, maxOffset - verticalScrollOffset));
        verticalScrollOffset += travel;
        offsetChildrenVertical(-travel);
        return travel;
    }

    /** Height of all rows, without the RecyclerView's padding. */
    public int getTotalHeight() {
        return totalHeight;
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
