// Stand-in for SmoothRefreshLayout 1.6.x (me.dkzwm.widget.srl:core), me.dkzwm.widget.srl.extra.IRefreshView:
// a header (type 0) or footer (type 1) view that a SmoothRefreshLayout drives through a pull.
package me.dkzwm.widget.srl.extra;

import android.support.annotation.NonNull;
import android.view.View;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.indicator.IIndicator;

public interface IRefreshView {
    byte TYPE_HEADER = 0;
    byte TYPE_FOOTER = 1;

    int getType();

    int getStyle();

    /** Height in px, or 0 to use the view's own (wrap_content) height. */
    int getCustomHeight();

    @NonNull
    View getView();

    void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator);

    void onReset(SmoothRefreshLayout layout);

    void onRefreshPrepare(SmoothRefreshLayout layout);

    void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator);

    void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful);

    void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator);
}
