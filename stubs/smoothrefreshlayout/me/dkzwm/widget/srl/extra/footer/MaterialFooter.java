// Stand-in for SmoothRefreshLayout 1.6.x (me.dkzwm.widget.srl:ext-material),
// me.dkzwm.widget.srl.extra.footer.MaterialFooter: the load-more footer, a spinning progress indicator
// shown while the list is pulled up and while the next page loads.
package me.dkzwm.widget.srl.extra.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class MaterialFooter extends FrameLayout implements IRefreshView {

    private final ProgressBar mProgress;

    public MaterialFooter(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        mProgress.setVisibility(INVISIBLE);
    }

    @Override
    public int getType() {
        return TYPE_FOOTER;
    }

    @Override
    public int getStyle() {
        return 0;
    }

    @Override
    public int getCustomHeight() {
        return 0;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFingerUp(SmoothRefreshLayout layout, IIndicator indicator) {
    }

    @Override
    public void onReset(SmoothRefreshLayout layout) {
        mProgress.setVisibility(INVISIBLE);
    }

    @Override
    public void onRefreshPrepare(SmoothRefreshLayout layout) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshBegin(SmoothRefreshLayout layout, IIndicator indicator) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public void onRefreshComplete(SmoothRefreshLayout layout, boolean isSuccessful) {
        mProgress.setVisibility(INVISIBLE);
    }

    /**
     * Empty in this stub, so the spinner only appears and hides and does not follow the pull. The
     * library's Material footer updates its drawn progress as the pull distance changes.
     */
    @Override
    public void onRefreshPositionChanged(SmoothRefreshLayout layout, byte status, IIndicator indicator) {
    }
}
