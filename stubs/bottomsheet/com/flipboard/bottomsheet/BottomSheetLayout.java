// Stand-in for Flipboard bottomsheet 1.5.x (com.flipboard.bottomsheet.BottomSheetLayout): a FrameLayout
// around the screen content that slides a sheet view up from the bottom over a dimmed backdrop;
// tapping the backdrop or dismissSheet() takes the sheet away.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private View dimView;
    private View sheetView;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows sheetView at the bottom, replacing a sheet that is already showing. */
    public void showWithSheetView(View sheetView) {
        if (this.sheetView != null) {
            dismissSheet();
        }
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.argb(120, 0, 0, 0));
        dimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.sheetView = sheetView;
        sheetView.setClickable(true);
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        sheetView.setTranslationY(getHeight());
        sheetView.animate().translationY(0).setDuration(200).start();
    }

    /** Takes the sheet and its backdrop away; nothing happens when no sheet is showing. */
    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        sheetView.animate().cancel();
        removeView(sheetView);
        removeView(dimView);
        sheetView = null;
        dimView = null;
    }
}
