/*
 * Sizes a RecyclerView so it can sit inside a scrolling parent: unless the parent fixes the height
 * exactly, it reports the full content height from its FlowLayoutManager plus top and bottom
 * padding. The width falls back to the screen width unless the parent fixes it exactly.
 */
package com.library.flowlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // The cast requires the attached layout manager to be a FlowLayoutManager; any other type
        // throws ClassCastException here.
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();

        int widthMode = MeasureSpec.getMode(widthSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);

        int heightMode = MeasureSpec.getMode(heightSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);

        int width;
        int height;

        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            // Under AT_MOST or UNSPECIFIED the parent's heightSize is ignored, so the result can
            // exceed the parent's limit.
            height = layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }
}
