/*
 * Draws the theme's listDivider as a line under and to the right of each child of a RecyclerView
 * grid. getItemOffsets reserves that space, and onDraw paints into it. Without a theme divider,
 * nothing is reserved or drawn.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a grid, drawn with the theme's list divider.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    private int size() {
        // Line thickness is at least 1 pixel, so a drawable without an intrinsic height (which
        // returns -1) still gives a 1 px line.
        return divider == null ? 0 : Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space only on the right and bottom of every cell, so the first row and column get no
        // outer line.
        outRect.set(0, 0, size(), size());
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom line runs one thickness past the right edge so it meets the vertical line
            // of the cell beside it.
            divider.setBounds(child.getLeft(), child.getBottom(), child.getRight() + size, child.getBottom() + size);
            divider.draw(canvas);
            // The vertical line fills the right-hand gap for the full height of the cell.
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom());
            divider.draw(canvas);
        }
    }
}
