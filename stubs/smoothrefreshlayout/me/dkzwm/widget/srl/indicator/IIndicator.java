// Stand-in for SmoothRefreshLayout 1.6.x (me.dkzwm.widget.srl:core), me.dkzwm.widget.srl.indicator.IIndicator:
// the pull position a SmoothRefreshLayout reports to its header and footer views.
package me.dkzwm.widget.srl.indicator;

public interface IIndicator {
    /** Pull distance (px) at which releasing starts a refresh / load-more. */
    int getOffsetToRefresh();

    /** Current pull distance in px (0 = at rest). */
    int getCurrentPosY();

    /** Pull distance before the latest move. */
    int getLastPosY();
}
