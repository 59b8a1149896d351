/*
 * Binds and releases the seven view fields of CustomUpdateDialog. The two-argument constructor
 * looks each view up by id under a root view, and unbind nulls them all. ButterKnife.bind(this,
 * mView) in CustomUpdateDialog reaches that constructor with the inflated layout as root.
 */
package com.quabeza.paopao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class CustomUpdateDialog_ViewBinding implements Unbinder {
    private CustomUpdateDialog target;

    @UiThread
    public CustomUpdateDialog_ViewBinding(CustomUpdateDialog target) {
        // Searches the dialog window's whole decor view rather than a given root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomUpdateDialog_ViewBinding(CustomUpdateDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type, so the layout must contain all seven views.
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AppCompatTextView.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", AppCompatTextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.tvMessege = Utils.findRequiredViewAsType(source, R.id.tv_messege, "field 'tvMessege'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomUpdateDialog target = this.target;
        // A repeated unbind fails here, because target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every CustomUpdateDialog setter that touches a view throws
        // NullPointerException.
        target.btnCancel = null;
        target.btnConfirm = null;
        target.llBtn = null;
        target.progressbar = null;
        target.tvProgress = null;
        target.llProgress = null;
        target.tvMessege = null;
    }
}
