package com.quabeza.paopao.view;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling list move by whole pages (a page is the list's visible width): a
 * fling goes to the next or previous page, a drag settles on the nearest page.
 */
public class PagingScrollHelper {
    private RecyclerView recyclerView;

    public void setUpRecycleView(RecyclerView view) {
        recyclerView = view;
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                int page = currentPage();
                scrollToPage(velocityX > 0 ? page + 1 : page);
                return true;
            }
        });
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pageWidth() > 0
                        && rv.computeHorizontalScrollOffset() % pageWidth() != 0) {
                    scrollToPage(Math.round(rv.computeHorizontalScrollOffset() / (float) pageWidth()));
                }
            }
        });
    }

    private int pageWidth() {
        return recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
    }

    /** The page whose left edge is at or before the current offset. */
    private int currentPage() {
        return pageWidth() <= 0 ? 0 : recyclerView.computeHorizontalScrollOffset() / pageWidth();
    }

    private void scrollToPage(int page) {
        int target = Math.max(0, page) * pageWidth();
        recyclerView.smoothScrollBy(target - recyclerView.computeHorizontalScrollOffset(), 0);
    }
}
