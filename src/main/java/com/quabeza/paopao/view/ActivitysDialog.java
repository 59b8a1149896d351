/*
 * Dialog showing one activity image and one cancel image; BaseDialog takes the layout from
 * getContentView, and the two setters attach caller click handlers to the bound views.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.BindView;

import com.quabeza.paopao.R;

public class ActivitysDialog extends BaseDialog {
    @BindView(R.id.img_activitys_dialog)
    AppCompatImageView imgActivitysDialog;
    @BindView(R.id.img_cancel_dialog)
    AppCompatImageView imgCancelDialog;

    public ActivitysDialog(@NonNull Context context) {
        super(context);
    }

    public ActivitysDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Fixed constants returned through hooks that BaseDialog declares.
     */
    @Override
    protected int getInt2() {
        return 5;
    }

    @Override
    protected int getInt1() {
        return 4;
    }


    @Override
    protected int getContentView() {
        return R.layout.layout_activitys_dialog;
    }

    /**
     * Both setters need imgCancelDialog and imgActivitysDialog to be bound first; after unbind
     * they are null and the call throws NullPointerException.
     */
    public void setCancelOnClickListener(View.OnClickListener listener){
        imgCancelDialog.setOnClickListener(listener);
    }
    public void setOnPositiveListener(View.OnClickListener listener) {
        imgActivitysDialog.setOnClickListener(listener);
    }
}
