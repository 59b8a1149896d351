/*
 * A ViewPager that ignores touch entirely, so the page changes only through code such as
 * setCurrentItem.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that does not page on swipes; its tabs change the page.
 */
public class CanBanScrollViewPager extends ViewPager {

    public CanBanScrollViewPager(Context context) {
        super(context);
    }

    public CanBanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets the children of the current page receive their touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming touches means a swipe never drags the pager to another page.
        return false;
    }
}
