// Stand-in for powyin scroll (com.powyin.scroll.widget.SwipeControl): the pull-to-refresh header a
// SwipeRefresh shows and the status calls it gets while the user pulls, releases and the refresh ends.
package com.powyin.scroll.widget;

import android.view.View;

public interface SwipeControl {
    enum SwipeStatus {
        /** pulled far enough: releasing refreshes (松开刷新) */
        SWIPE_HEAD_OVER,
        /** pulled, not yet far enough (下拉刷新) */
        SWIPE_HEAD_TOAST,
        /** refreshing */
        SWIPE_HEAD_LOADING,
        /** refresh finished */
        SWIPE_HEAD_COMPLETE_OK,
        SWIPE_HEAD_COMPLETE_ERROR_AUTO_CANCEL,
        SWIPE_HEAD_COMPLETE_ERROR_FIXED,
        /** pulled up at the end: loading more */
        SWIPE_LOAD_LOADING,
        SWIPE_LOAD_NO_MORE,
        SWIPE_LOAD_ERROR
    }

    /** the header shown above the content while pulling */
    View getSwipeHead();

    /** the footer shown below the content while loading more */
    View getSwipeFoot();

    /** part of the header's height beyond the release-to-refresh distance */
    int getOverScrollHei();

    void onSwipeStatue(SwipeStatus status, int visibleHei, int wholeHei);
}
