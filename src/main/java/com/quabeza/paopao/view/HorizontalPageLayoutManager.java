/*
 * RecyclerView layout manager that divides the items into pages of rows x columns, placing pages
 * side by side with each page one padded width wide. A single horizontal offset decides which
 * cells are on screen. fill() rebuilds the visible cells whenever the layout runs or the list
 * scrolls. The scroll offset, extent and range it reports are in pixels of that offset.
 */
package com.quabeza.paopao.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays the items out in pages side by side, each page a grid of rows x columns filled row by row,
 * and scrolls horizontally across the pages (PagingScrollHelper snaps to whole pages).
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    private final int rows;
    private final int columns;
    /**
     * Pixels scrolled from the first page, kept between 0 and maxOffset().
     */
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Whole pages rounded up; e.g. 2 rows x 4 columns with 10 items gives (10 + 7) / 8 = 2 pages.
     */
    private int pageCount() {
        int perPage = rows * columns;
        return (getItemCount() + perPage - 1) / perPage;
    }

    /**
     * Offset at which the last page's left edge meets the padding; 0 for a single page.
     */
    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageWidth());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is recycled and the offset returns to the start.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = 0;
            return;
        }
        // Clamps the offset after the data or width shrinks, so the view never stays scrolled past
        // the last page.
        offsetX = Math.min(offsetX, maxOffset());
        fill(recycler);
    }

    /** Adds the cells that are on screen at the current offset. */
    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view goes to scrap first; the visible ones are picked up again by
        // getViewForPosition and the rest are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int width = pageWidth();
        // Integer division leaves any remainder pixels empty at the right and bottom of each page.
        int cellWidth = width / columns;
        int cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        int perPage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            // Fills each page row by row; e.g. with 2 rows x 4 columns, item 13 is on page 1, row
            // 1, column 1.
            int page = i / perPage;
            int row = (i % perPage) / columns;
            int column = i % columns;
            int left = getPaddingLeft() + page * width + column * cellWidth - offsetX;
            // Cells wholly left or right of the view are skipped, so only visible cells are bound.
            if (left + cellWidth <= 0 || left >= getWidth()) {
                continue;
            }
            int top = getPaddingTop() + row * cellHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(cellHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + cellWidth, top + cellHeight);
        }
        // The scrap list is copied to an array first because removeAndRecycleView removes entries
        // from it while the loop runs.
        for (RecyclerView.ViewHolder scrap : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            removeAndRecycleView(scrap.itemView, recycler);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The new offset is clamped to the page range. Returning the distance actually moved, less
        // than dx at either end, tells RecyclerView that the edge was reached.
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int moved = target - offsetX;
        offsetX = target;
        fill(recycler);
        return moved;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return pageCount() * pageWidth();
    }
}
