// Stand-in for powyin scroll (com.powyin.scroll.widget.SwipeRefresh): wraps one content view. Pulling
// down when the content is at its top shows the SwipeControl's header; releasing past the header's
// refresh distance calls OnRefreshListener.onRefresh() and keeps the header until finishRefresh().
// Pulling up when the content is at its end calls onLoading().
package com.powyin.scroll.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefresh extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoading();
    }

    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    private SwipeControl swipeControl;
    private View headView;
    private View contentView;
    private OnRefreshListener onRefreshListener;
    private float downY;
    private boolean dragging;
    private boolean refreshing;
    /** how far the content is pulled down (positive) or up (negative), in pixels */
    private int offset;

    public SwipeRefresh(Context context) {
        this(context, null);
    }

    public SwipeRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeControl(SwipeControl control) {
        if (headView != null) {
            removeView(headView);
        }
        swipeControl = control;
        headView = control == null ? null : control.getSwipeHead();
        if (headView != null) {
            if (headView.getParent() != null) {
                ((ViewGroup) headView.getParent()).removeView(headView);
            }
            addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Ends a refresh: the header reports completion and slides away. */
    public void finishRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        notifyStatus(SwipeControl.SwipeStatus.SWIPE_HEAD_COMPLETE_OK);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && !dragging) {
                    setOffset(0);
                }
            }
        }, 300);
    }

    private View content() {
        if (contentView == null || contentView.getParent() != this) {
            contentView = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != headView) {
                    contentView = getChildAt(i);
                    break;
                }
            }
        }
        return contentView;
    }

    private int headHeight() {
        return headView == null ? 0 : headView.getMeasuredHeight();
    }

    private int refreshDistance() {
        int distance = headHeight() - (swipeControl == null ? 0 : swipeControl.getOverScrollHei());
        return Math.max(1, distance);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = content();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight();
            }
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        if (headView != null) {
            headView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + content.getMeasuredHeight());
        }
        if (headView != null) {
            int top = Math.max(offset, 0) - headHeight();
            headView.layout(0, top, headView.getMeasuredWidth(), top + headHeight());
        }
    }

    private void setOffset(int value) {
        offset = value;
        requestLayout();
        invalidate();
    }

    private void notifyStatus(SwipeControl.SwipeStatus status) {
        if (swipeControl != null) {
            swipeControl.onSwipeStatue(status, Math.max(offset, 0), headHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (refreshing || content == null) {
                    break;
                }
                if (dy > touchSlop && headView != null && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) {
                    return true;
                }
                dragging = true;
                int pulled = (int) ((event.getY() - downY) * DRAG_RATE);
                if (pulled > 0 && headView == null) {
                    pulled = 0;
                }
                setOffset(pulled);
                if (pulled > 0) {
                    notifyStatus(pulled >= refreshDistance() ? SwipeControl.SwipeStatus.SWIPE_HEAD_OVER
                            : SwipeControl.SwipeStatus.SWIPE_HEAD_TOAST);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (refreshing) {
                    return true;
                }
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && offset > 0 && offset >= refreshDistance()) {
                    refreshing = true;
                    setOffset(refreshDistance());
                    notifyStatus(SwipeControl.SwipeStatus.SWIPE_HEAD_LOADING);
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                } else if (up && offset < -touchSlop) {
                    setOffset(0);
                    if (onRefreshListener != null) {
                        onRefreshListener.onLoading();
                    }
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }
}
