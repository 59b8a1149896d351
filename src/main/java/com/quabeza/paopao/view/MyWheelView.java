package com.quabeza.paopao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The wheel of queueing hours (1 to 12) of the queue errand form; getCurrentText is the hours
 * picked.
 */
public class MyWheelView extends NumberPicker {
    private static final String[] HOURS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};

    public MyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(HOURS.length - 1);
        setDisplayedValues(HOURS);
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public String getCurrentText() {
        return HOURS[getValue()];
    }
}
