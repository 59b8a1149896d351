/*
 * Draws a radio button's compound drawable and its text as one block centred in the button.
 * onLayout reads the current compound drawables and sets the gravity that pushes content to one
 * edge. onDraw then measures icon plus text and shifts the canvas by half the leftover space. Only
 * one axis is adjusted: a left or right drawable wins over a top or bottom one. onDraw relies on
 * the drawable array that onLayout caches, so layout must happen before drawing.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

public class DrawableCenterRadioButton extends AppCompatRadioButton {
    /**
     * Refreshed on every layout, so drawables changed later take effect at the next layout pass.
     */
    private Drawable[] mDrawables;//Compound drawables: left, top, right, bottom
    /**
     * Last canvas shift applied in onDraw, in pixels. It is negative when content was pushed to
     * the right or bottom edge.
     */
    private float mOffSize = 0;
    private float mFontHeight = 0;

    public DrawableCenterRadioButton(Context context) {
        super(context);
        init();
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mDrawables = getCompoundDrawables();
        // Left is checked before right here and in onDraw. If both are set, the gravity is LEFT
        // and only the left icon is measured.
        if (mDrawables[0] != null || mDrawables[2] != null) {//set the gravity for a left or right drawable
            setGravity(Gravity.CENTER_VERTICAL | (mDrawables[0] == null ? Gravity.RIGHT : Gravity.LEFT));
        } else if (mDrawables[1] != null || mDrawables[3] != null) {//set the gravity for a top or bottom drawable
            setGravity(Gravity.CENTER_HORIZONTAL | (mDrawables[1] == null ? Gravity.BOTTOM : Gravity.TOP));
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // The ascent is negative, so descent minus ascent is the full text line height,
            // rounded up. It is only computed in this branch because only the top and bottom cases
            // in onDraw use it.
            mFontHeight = (float) Math.ceil(fm.descent - fm.ascent);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    void init() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        int drawablePadding = getCompoundDrawablePadding();
        float textWidth;
        float iconWidth;
        float contentWidth;
        float iconHeight;
        float contentHeight;
        if (mDrawables[0] != null) {//LEFT
            textWidth = getPaint().measureText(getText().toString());
            iconWidth = mDrawables[0].getIntrinsicWidth();
            // With no text, the block is the icon alone and the padding is left out. Example:
            // width 200, icon 24, text 60, padding 8 gives content 92 and a shift of (200-92)/2 =
            // 54 right from the left-gravity start.
            contentWidth = TextUtils.isEmpty(getText()) ? iconWidth : (iconWidth + textWidth + drawablePadding);
            mOffSize = (getWidth() - contentWidth) / 2;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[2] != null) {//RIGHT
            textWidth = getPaint().measureText(getText().toString());
            iconWidth = mDrawables[2].getIntrinsicWidth();
            contentWidth = TextUtils.isEmpty(getText()) ? iconWidth : (iconWidth + textWidth + drawablePadding);
            // Right gravity puts the block against the right edge, so the shift is negative. With
            // the same numbers it is (92-200)/2 = -54, moving the block left to the centre.
            mOffSize = (contentWidth - getWidth()) / 2;
            canvas.translate(mOffSize, 0);
        } else if (mDrawables[1] != null) {//TOP
            iconHeight = mDrawables[1].getIntrinsicHeight();
            contentHeight = TextUtils.isEmpty(getText()) ? iconHeight : (iconHeight + mFontHeight + drawablePadding);
            // Example: height 120, icon 40, font height 20, padding 6 gives content 66 and a
            // downward shift of (120-66)/2 = 27.
            mOffSize = (getHeight() - contentHeight) / 2;
            canvas.translate(0, mOffSize);
        } else if (mDrawables[3] != null) {//BOTTOM
            iconHeight = mDrawables[3].getIntrinsicHeight();
            contentHeight = TextUtils.isEmpty(getText()) ? iconHeight : (iconHeight + mFontHeight + drawablePadding);
            mOffSize = (contentHeight - getHeight()) / 2;
            canvas.translate(0, mOffSize);
        }

        super.onDraw(canvas);
    }

    /**
     * Exposes the offset from the most recent draw. It is 0 until the first onDraw in which any
     * compound drawable was set.
     */
    public float getOffSize() {
        return mOffSize;
    }

}
