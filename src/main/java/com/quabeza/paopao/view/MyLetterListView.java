/*
 * An A-Z index bar that draws 26 letters in equal rows and tracks which row a finger is over.
 * onTouchEvent turns the touch height into a letter index, and on each change it highlights that
 * letter and reports it. Lifting or cancelling clears the highlight and the background tint.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar A-Z: touching or sliding over a letter reports it to the listener.
 */
public class MyLetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 when no finger is down.
     */
    private int chosen = -1;

    public MyLetterListView(Context context) {
        this(context, null);
    }

    public MyLetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal share of the height, drawn centred with its baseline three
        // quarters down its row.
        float rowHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#FF3333") : Color.parseColor("#666666"));
            canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * i + rowHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // On lift or cancel the highlight and tint are cleared, with no listener call.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        // Skips the index maths when the view has no height yet, which avoids dividing by zero.
        if (getHeight() > 0) {
            // Maps the touch height to a letter: e.g. height 520 and y 130 give 130 / 520 * 26 =
            // 6.5, truncated to 6, which is "G".
            int index = (int) (event.getY() / getHeight() * LETTERS.length);
            // Clamps so a finger dragged above or below the bar still picks A or Z.
            index = Math.max(0, Math.min(LETTERS.length - 1, index));
            if (action == MotionEvent.ACTION_DOWN) {
                // Tints the bar only when a touch begins; moves keep the tint.
                setBackgroundColor(Color.parseColor("#40000000"));
            }
            // The listener hears only changes, not each move within the same letter.
            if (index != chosen) {
                chosen = index;
                invalidate();
                if (listener != null) {
                    listener.onTouchingLetterChanged(LETTERS[index]);
                }
            }
        }
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }
}
