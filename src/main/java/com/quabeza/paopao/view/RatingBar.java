/*
 * Builds a horizontal row of five star glyphs, colours the first rating of them amber and the rest
 * grey, and on a tap of star n sets rating to n and passes n to the listener, unless the bar
 * itself has been made non-clickable.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five stars showing a score (rounded to whole stars). While clickable (the default), tapping the
 * n-th star sets the rating to n and tells the listener.
 */
public class RatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STARS = 5;
    private OnRatingChangeListener listener;
    /**
     * Whole stars from setStar or a tap; paint lights all five for anything above 5 and none for 0
     * or less.
     */
    private int rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setGravity(Gravity.CENTER);
            star.setPadding(4, 0, 4, 0);
            final int value = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bar's own clickable flag gates taps, so setClickable(false) turns the
                    // stars into a read-only display even though each star stays clickable.
                    if (!isClickable()) {
                        return;
                    }
                    rating = value;
                    paint();
                    if (listener != null) {
                        listener.onRatingChange(value);
                    }
                }
            });
            addView(star);
        }
        setClickable(true);
        paint();
    }

    public void setStar(float score) {
        // Rounds to the nearest whole star, e.g. 3.5 gives 4 and 2.4 gives 2; unlike a tap, this
        // doesn't call the listener.
        rating = Math.round(score);
        paint();
    }

    private void paint() {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.parseColor("#FFB300") : Color.parseColor("#DDDDDD"));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
