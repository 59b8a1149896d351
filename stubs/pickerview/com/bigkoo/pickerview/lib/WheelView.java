// Stand-in for Android-PickerView 3.x (com.contrarywind:Android-PickerView, package com.bigkoo.pickerview),
// com.bigkoo.pickerview.lib.WheelView: one wheel of an OptionsPickerView; the user drags, flings or taps an
// item into the centre slot, which is the wheel's current item. The centre item shows the wheel's label.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** FILL: the divider lines run across the whole wheel. */
    public enum DividerType {
        FILL
    }

    private static final int ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING = 2.0f;

    private List<?> mItems = new ArrayList<>();
    private String mLabel;

    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintDivider = new Paint();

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

    public WheelView(Context context) {
        super(context);
        mPaintOuter.setColor(0xffa8a8a8);
        mPaintCenter.setColor(0xff2a2a2a);
        mPaintDivider.setColor(0xffd5d5d5);
        mPaintOuter.setTextAlign(Paint.Align.CENTER);
        mPaintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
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
                mScroller.fling(0, mScrollY, 0, (int) -velocityY, 0, 0, 0, maxScroll());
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

    /** The items shown, by their toString(). */
    public void setItems(List<?> items) {
        mItems = items == null ? new ArrayList<>() : items;
        mScrollY = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mItems.isEmpty() ? 0 : clamp(Math.round(mScrollY / (float) itemHeight()) * itemHeight()) / itemHeight();
    }

    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        // Unlike the library's WheelView, which multiplies a positive size by the display density
        // and ignores a size of zero or less, this stub converts the size as sp and applies any
        // value, zero and negative included.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mPaintOuter.setTextSize(px);
        mPaintCenter.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mPaintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        // The argument is ignored in this stub, so the dividers are always drawn across the whole
        // width. The library's WheelView keeps the type and draws its dividers by it, and its
        // DividerType also offers WRAP, which draws shorter lines around the text.
        invalidate();
    }

    private int itemHeight() {
        return Math.max(1, (int) (mPaintCenter.getTextSize() * LINE_SPACING));
    }

    private int maxScroll() {
        return Math.max(0, (mItems.size() - 1) * itemHeight());
    }

    private int clamp(int scrollY) {
        return Math.max(0, Math.min(scrollY, maxScroll()));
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

    private void settle() {
        int target = clamp(Math.round(mScrollY / (float) itemHeight()) * itemHeight());
        if (target != mScrollY) {
            scrollToPosition(target);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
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
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * ITEMS_VISIBLE, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaintDivider);
        int first = Math.max(0, mScrollY / itemHeight - ITEMS_VISIBLE / 2 - 1);
        for (int i = first; i < mItems.size() && i <= first + ITEMS_VISIBLE + 2; i++) {
            float y = centerY + i * itemHeight - mScrollY;
            boolean centred = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = centred ? mPaintCenter : mPaintOuter;
            String text = String.valueOf(mItems.get(i));
            if (centred && mLabel != null && !mLabel.isEmpty()) {
                text = text + mLabel;
            }
            canvas.drawText(text, centerX, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
