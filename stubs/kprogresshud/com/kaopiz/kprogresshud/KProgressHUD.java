// Stand-in for KProgressHUD 1.2.x (com.kaopiz:kprogresshud), com.kaopiz.kprogresshud.KProgressHUD:
// a progress HUD shown as a dialog: a spinner (SPIN_INDETERMINATE) or a progress bar (BAR_DETERMINATE)
// with an optional label on a dark rounded panel.
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only two of the library's styles are here; its PIE_DETERMINATE and ANNULAR_DETERMINATE
     * styles are absent from this stub.
     */
    public enum Style {
        SPIN_INDETERMINATE, BAR_DETERMINATE
    }

    private final Context mContext;
    private Style mStyle = Style.SPIN_INDETERMINATE;
    private String mLabel;
    private boolean mCancellable = true;
    private int mMaxProgress = 100;
    private int mProgress;
    private int mWidthDp;
    private int mHeightDp;

    private Dialog mDialog;
    private ProgressBar mBar;

    public KProgressHUD(Context context) {
        mContext = context;
    }

    public KProgressHUD setStyle(Style style) {
        mStyle = style;
        return this;
    }

    /**
     * The label, like the style and size, is read only when show first builds the dialog, so a
     * later call does not change a HUD already created, unlike the library, which updates the
     * label of the shown HUD.
     */
    public KProgressHUD setLabel(String label) {
        mLabel = label;
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        mCancellable = isCancellable;
        if (mDialog != null) {
            mDialog.setCancelable(isCancellable);
        }
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        if (mBar != null) {
            mBar.setMax(maxProgress);
        }
        return this;
    }

    /** Progress of a BAR_DETERMINATE HUD, out of the max progress. */
    public void setProgress(int progress) {
        mProgress = progress;
        if (mBar != null) {
            mBar.setProgress(progress);
        }
    }

    /** Minimum size of the HUD panel, in dp. */
    public KProgressHUD setSize(int width, int height) {
        mWidthDp = width;
        mHeightDp = height;
        return this;
    }

    public KProgressHUD show() {
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return this;
        }
        if (!isShowing()) {
            if (mDialog == null) {
                mDialog = createDialog();
            }
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mDialog.dismiss();
        }
    }

    private Dialog createDialog() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (mWidthDp * density));
        panel.setMinimumHeight((int) (mHeightDp * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(10 * density);
        panel.setBackground(background);

        if (mStyle == Style.BAR_DETERMINATE) {
            mBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
            mBar.setMax(mMaxProgress);
            mBar.setProgress(mProgress);
            panel.addView(mBar, new LinearLayout.LayoutParams((int) (160 * density), LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            ProgressBar spinner = new ProgressBar(mContext);
            spinner.setIndeterminate(true);
            panel.addView(spinner, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));
        }
        if (mLabel != null) {
            TextView label = new TextView(mContext);
            label.setText(mLabel);
            label.setTextColor(Color.WHITE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (8 * density);
            panel.addView(label, lp);
        }

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCancelable(mCancellable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }
}
