// Stand-in for LoopView 0.2.x (com.weigan:loopview), com.weigan.loopview.LoopView: a wheel picker that
// lists text items, lets the user drag / fling / tap them into the centre slot, and reports the index of
// the item it comes to rest on. Loops round by default; setNotLoop() stops at the first and last item.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING = 2.0f;

    private List<String> mItems = new ArrayList<>();
    private boolean mLoop = true;
    private OnItemSelectedListener mListener;

    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintLine = new Paint();

    /** Scroll position in px; the centred item is round(mScrollY / itemHeight). */
    private int mScrollY = 0;
    private boolean mSettling = false;
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    /** Moves the wheel along the scroller each frame, then brings the nearest item to the centre. */
    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                mScrollY = clamp(mScroller.getCurrY());
                invalidate();
                postOnAnimation(this);
            } else if (mSettling) {
                mSettling = false;
                settle();
            }
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaintOuter.setColor(0xffafafaf);
        mPaintCenter.setColor(0xff313131);
        mPaintLine.setColor(0xffc5c5c5);
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                removeCallbacks(mAnimation);
                mSettling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mScrollY = clamp(mScrollY + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int min = mLoop ? Integer.MIN_VALUE / 2 : 0;
                int max = mLoop ? Integer.MAX_VALUE / 2 : maxScroll();
                mScroller.fling(0, mScrollY, 0, (int) -velocityY, 0, 0, min, max);
                startAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight());
                scrollToPosition(mScrollY + steps * itemHeight());
                return true;
            }
        });
    }

    public final void setItems(List<String> items) {
        mItems = items == null ? new ArrayList<String>() : items;
        mScrollY = 0;
        requestLayout();
        invalidate();
    }

    public void setNotLoop() {
        mLoop = false;
        mScrollY = clamp(mScrollY);
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintOuter.setTextSize(px);
        mPaintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public final void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Index of the item in the centre slot. */
    public final int getSelectedItem() {
        return mItems.isEmpty() ? 0 : indexAt(Math.round(mScrollY / (float) itemHeight()));
    }

    private int itemHeight() {
        return Math.max(1, (int) (mPaintCenter.getTextSize() * LINE_SPACING));
    }

    private int maxScroll() {
        return Math.max(0, (mItems.size() - 1) * itemHeight());
    }

    private int clamp(int scrollY) {
        return mLoop ? scrollY : Math.max(0, Math.min(scrollY, maxScroll()));
    }

    private int indexAt(int slot) {
        int n = mItems.size();
        return mLoop ? ((slot % n) + n) % n : slot;
    }

    private void scrollToPosition(int target) {
        target = clamp(target);
        mScroller.forceFinished(true);
        mScroller.startScroll(0, mScrollY, 0, target - mScrollY, 250);
        startAnimation();
    }

    private void startAnimation() {
        mSettling = true;
        removeCallbacks(mAnimation);
        postOnAnimation(mAnimation);
    }

    /** Brings the nearest item to the centre, or reports it if it is already there. */
    private void settle() {
        int target = clamp(Math.round(mScrollY / (float) itemHeight()) * itemHeight());
        if (target != mScrollY) {
            scrollToPosition(target);
        } else if (mListener != null && !mItems.isEmpty()) {
            mListener.onItemSelected(indexAt(mScrollY / itemHeight()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mSettling) {
            settle();
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight() * ITEMS_VISIBLE + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaintLine);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaintLine);
        if (mItems.isEmpty()) {
            return;
        }
        int first = (int) Math.floor(mScrollY / (float) itemHeight) - ITEMS_VISIBLE / 2 - 1;
        for (int slot = first; slot <= first + ITEMS_VISIBLE + 2; slot++) {
            if (!mLoop && (slot < 0 || slot >= mItems.size())) {
                continue;
            }
            float y = centerY + slot * itemHeight - mScrollY;
            boolean centred = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = centred ? mPaintCenter : mPaintOuter;
            float baseline = y - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(mItems.get(indexAt(slot)), centerX, baseline, paint);
        }
    }
}
