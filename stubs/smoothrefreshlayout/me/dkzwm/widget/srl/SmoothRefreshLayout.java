// Stand-in for SmoothRefreshLayout 1.6.x (me.dkzwm.widget.srl:core), me.dkzwm.widget.srl.SmoothRefreshLayout:
// a ViewGroup around one content view. Pulling the content down past the header's height and releasing
// starts a refresh, pulling it up past the footer's height starts a load-more; both call
// OnRefreshListener.onRefreshBegin(isRefresh) and stay open until refreshComplete().
// Load-more is available once a footer view is set (the real library also reads the XML attribute
// sr_enable_load_more, which the app's layouts do not use).
package me.dkzwm.widget.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

public class SmoothRefreshLayout extends ViewGroup {

    public static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    public static final byte SR_STATUS_REFRESHING = 3;
    public static final byte SR_STATUS_LOADING_MORE = 4;
    public static final byte SR_STATUS_COMPLETE = 5;

    /**
     * These pull factors are fixed in this stub. The library starts from the same defaults, 1.65
     * resistance and a trigger at 1.1 times the header or footer height, but lets callers change
     * them through setters such as setResistance.
     */
    private static final float RESISTANCE = 1.65f;
    private static final float RATIO_TO_REFRESH = 1.1f;
    private static final int SCROLL_DURATION = 300;

    private IRefreshView mHeaderView;
    private IRefreshView mFooterView;
    private OnRefreshListener mRefreshListener;
    private byte mStatus = SR_STATUS_INIT;
    private boolean mDisableRefresh = false;

    private final Indicator mIndicator = new Indicator();
    /** Content offset in px: positive while the header shows, negative while the footer shows. */
    private int mOffset = 0;
    private boolean mDragging = false;
    private boolean mPullingHeader = true;
    private float mDownY;
    private float mLastY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;
    private boolean mPendingSuccess = true;
    private final Runnable mDelayedComplete = new Runnable() {
        @Override
        public void run() {
            performRefreshComplete(mPendingSuccess);
        }
    };

    public SmoothRefreshLayout(Context context) {
        this(context, null);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- public API

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setHeaderView(IRefreshView header) {
        if (mHeaderView != null) {
            removeView(mHeaderView.getView());
        }
        mHeaderView = header;
        addRefreshView(header);
    }

    public void setFooterView(IRefreshView footer) {
        if (mFooterView != null) {
            removeView(mFooterView.getView());
        }
        mFooterView = footer;
        addRefreshView(footer);
    }

    public void setDisableRefresh(boolean disable) {
        mDisableRefresh = disable;
    }

    /** Ends the refresh or load-more in progress: the header/footer closes and onRefreshComplete(true) is called. */
    public final void refreshComplete() {
        refreshComplete(true, 0);
    }

    /** As refreshComplete(), after the given delay in ms. */
    public final void refreshComplete(long delayDurationToChangeState) {
        refreshComplete(true, delayDurationToChangeState);
    }

    /**
     * Private in this stub, so callers can only report a successful finish. The library also has a
     * public refreshComplete(boolean isSuccessful) that passes a failure on to the header, footer
     * and listener.
     */
    private void refreshComplete(boolean isSuccessful, long delay) {
        if (mStatus != SR_STATUS_REFRESHING && mStatus != SR_STATUS_LOADING_MORE) {
            return;
        }
        removeCallbacks(mDelayedComplete);
        if (delay > 0) {
            mPendingSuccess = isSuccessful;
            postDelayed(mDelayedComplete, delay);
        } else {
            performRefreshComplete(isSuccessful);
        }
    }

    public interface OnRefreshListener {
        /** isRefresh: true for a pull-down refresh, false for a pull-up load-more. */
        void onRefreshBegin(boolean isRefresh);

        void onRefreshComplete(boolean isSuccessful);
    }

    // ---------------------------------------------------------------- refresh flow

    private void addRefreshView(IRefreshView refreshView) {
        View view = refreshView.getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        int height = refreshView.getCustomHeight() > 0 ? refreshView.getCustomHeight() : LayoutParams.WRAP_CONTENT;
        addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    private IRefreshView activeView() {
        return mPullingHeader ? mHeaderView : mFooterView;
    }

    private int refreshViewHeight(IRefreshView view) {
        return view == null ? 0 : view.getView().getMeasuredHeight();
    }

    private void startRefresh() {
        boolean isRefresh = mPullingHeader;
        IRefreshView view = activeView();
        mStatus = isRefresh ? SR_STATUS_REFRESHING : SR_STATUS_LOADING_MORE;
        view.onRefreshBegin(this, mIndicator);
        int keep = refreshViewHeight(view);
        animateTo(isRefresh ? keep : -keep, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshBegin(isRefresh);
        }
    }

    private void performRefreshComplete(boolean isSuccessful) {
        if (mStatus != SR_STATUS_REFRESHING && mStatus != SR_STATUS_LOADING_MORE) {
            return;
        }
        mStatus = SR_STATUS_COMPLETE;
        IRefreshView view = activeView();
        if (view != null) {
            view.onRefreshComplete(this, isSuccessful);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshComplete(isSuccessful);
        }
        animateTo(0, new Runnable() {
            @Override
            public void run() {
                reset();
            }
        });
    }

    private void reset() {
        mStatus = SR_STATUS_INIT;
        if (mHeaderView != null) {
            mHeaderView.onReset(this);
        }
        if (mFooterView != null) {
            mFooterView.onReset(this);
        }
    }

    private void animateTo(int target, final Runnable onEnd) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mOffset == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        mAnimator.start();
    }

    private void moveTo(int offset) {
        if (offset == mOffset) {
            return;
        }
        int delta = offset - mOffset;
        mIndicator.lastPos = Math.abs(mOffset);
        mIndicator.currentPos = Math.abs(offset);
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        IRefreshView view = activeView();
        if (view == null) {
            return;
        }
        if (mStatus == SR_STATUS_INIT && mOffset != 0) {
            mStatus = SR_STATUS_PREPARE;
            view.onRefreshPrepare(this);
        }
        view.onRefreshPositionChanged(this, mStatus, mIndicator);
        if (mStatus == SR_STATUS_PREPARE && mOffset == 0 && !mDragging) {
            reset();
        }
        invalidate();
    }

    // ---------------------------------------------------------------- touch

    private View contentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isRefreshView(child)) {
                return child;
            }
        }
        return null;
    }

    private boolean isRefreshView(View child) {
        return (mHeaderView != null && child == mHeaderView.getView())
                || (mFooterView != null && child == mFooterView.getView());
    }

    /**
     * This stub starts a pull only from its own touch handling, and only when the content view can
     * scroll no further in that direction. The library also takes pulls from nested scrolling
     * children.
     */
    private boolean canStartDrag(float dy) {
        View content = contentView();
        if (content == null || (mStatus != SR_STATUS_INIT && mStatus != SR_STATUS_PREPARE)) {
            return false;
        }
        boolean start;
        if (dy > mTouchSlop) {
            start = !mDisableRefresh && mHeaderView != null && !content.canScrollVertically(-1);
        } else if (dy < -mTouchSlop) {
            start = mFooterView != null && !content.canScrollVertically(1);
        } else {
            return false;
        }
        if (start) {
            mPullingHeader = mOffset != 0 ? mOffset > 0 : dy > 0;
            mIndicator.offsetToRefresh = (int) (refreshViewHeight(activeView()) * RATIO_TO_REFRESH);
            if (mAnimator != null) {
                mAnimator.cancel();
            }
        }
        return start;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (canStartDrag(ev.getY() - mDownY)) {
                        mDragging = true;
                        mLastY = ev.getY();
                    }
                    return true;
                }
                int next = mOffset + (int) ((ev.getY() - mLastY) / RESISTANCE);
                mLastY = ev.getY();
                int max = getHeight();
                next = mPullingHeader ? Math.max(0, Math.min(next, max)) : Math.min(0, Math.max(next, -max));
                moveTo(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onRelease() {
        IRefreshView view = activeView();
        if (view == null) {
            return;
        }
        view.onFingerUp(this, mIndicator);
        if (mStatus == SR_STATUS_PREPARE && mIndicator.currentPos >= mIndicator.getOffsetToRefresh()
                && mIndicator.getOffsetToRefresh() > 0) {
            startRefresh();
        } else {
            animateTo(0, new Runnable() {
                @Override
                public void run() {
                    if (mStatus == SR_STATUS_PREPARE) {
                        reset();
                    }
                }
            });
        }
    }

    // ---------------------------------------------------------------- measure / layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isRefreshView(child)) {
                LayoutParams lp = child.getLayoutParams();
                int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int childHeightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidthSpec, childHeightSpec);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            }
        }
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = getMeasuredHeight() - getPaddingBottom() + mOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mHeaderView != null && child == mHeaderView.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mFooterView != null && child == mFooterView.getView()) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    /** The pull position handed to the header and footer views. */
    private static final class Indicator implements IIndicator {
        int offsetToRefresh;
        int currentPos;
        int lastPos;

        @Override
        public int getOffsetToRefresh() {
            return offsetToRefresh;
        }

        @Override
        public int getCurrentPosY() {
            return currentPos;
        }

        @Override
        public int getLastPosY() {
            return lastPos;
        }
    }
}
