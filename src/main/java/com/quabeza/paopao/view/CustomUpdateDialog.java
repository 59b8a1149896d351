/*
 * Update dialog with a message, confirm and cancel buttons, and a progress section that shows a
 * bar and a percentage label. The constructor inflates and binds the layout once. Later setters
 * change the text, visibility and progress of the bound views, and dismiss hides the progress
 * section again.
 */
package com.quabeza.paopao.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabeza.paopao.R;

public class CustomUpdateDialog extends Dialog {
    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;
    @BindView(R.id.btn_confirm)
    AppCompatTextView btnConfirm;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_progress)
    AppCompatTextView tvProgress;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_messege)
    AppCompatTextView tvMessege;
    /**
     * Kept equal to the progress bar's max so that setProgress can compute the percentage from it.
     */
    private int mMaxProgress = 100;

    public CustomUpdateDialog(Context context) {
        super(context, R.style.CommonDialog);
        setCustomDialog();
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout
                .custom_update_dialog, null);
        // Calls the View overload on super directly, because this class turns setContentView(int)
        // into a no-op.
        super.setContentView(mView);
        // Binds against the inflated view itself; every setter below relies on these fields being
        // non-null.
        ButterKnife.bind(this, mView);
        progressbar.setMax(mMaxProgress);
    }

    public void setMsg(String msg) {
        tvMessege.setText(msg);
    }

    public void setMsg(String msg, int color) {
        tvMessege.setText(msg);
        tvMessege.setTextColor(color);
    }

    /**
     * Ignores the call, so a resource id can never replace the custom layout.
     */
    @Override
    public void setContentView(int layoutResID) {
    }

    public void setMaxProgress(int maxProgress) {
        this.mMaxProgress = maxProgress;
        progressbar.setMax(maxProgress);
    }

    public void setOnPositiveListener(View.OnClickListener listener) {
        btnConfirm.setOnClickListener(listener);
    }

    public void setOnNegativeListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE, as does setLayoutVisible.
     */
    public void setProgressbarVisible(int visible) {
        llProgress.setVisibility(visible);
    }

    public void setLayoutVisible(int visible){
        llBtn.setVisibility(visible);
    }

    public void setProgress(int progress) {
        progressbar.setProgress(progress);
        // The label shows the value as a percentage of the current max, e.g. 50 with max 200 reads "25%".
        int percent = mMaxProgress > 0 ? (int) (progress * 100L / mMaxProgress) : 0;
        tvProgress.setText(percent + "%");
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss, so the progress section is hidden when the dialog is shown
        // again until a caller makes it visible.
        setProgressbarVisible(View.GONE);

    }
}
