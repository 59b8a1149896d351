/*
 * Wraps ViewFlipper: the constructor fixes the interval and the fade-in and fade-out animations,
 * and setViews swaps the children and restarts flipping.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 上下滚动的公告栏：依次显示给定的公告视图，每条停留 3 秒。
 */
public class UPMarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;

    public UPMarqueeView(Context context) {
        this(context, null);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /** 替换公告视图；多于一条时开始轮播 */
    public void setViews(List<View> views) {
        // Stopping and clearing first lets views shown before be passed again; a null list leaves
        // the bar empty.
        stopFlipping();
        removeAllViews();
        if (views == null) {
            return;
        }
        for (View view : views) {
            // A view that already has another parent is skipped, because addView would throw for
            // it.
            if (view.getParent() == null) {
                addView(view);
            }
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
