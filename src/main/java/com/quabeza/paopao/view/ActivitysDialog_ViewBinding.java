/*
 * Binds and releases the two image fields of ActivitysDialog: the constructor looks each view up
 * by id under a root view and assigns it, and unbind clears both.
 */
package com.quabeza.paopao.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ActivitysDialog_ViewBinding implements Unbinder {
    private ActivitysDialog target;

    @UiThread
    public ActivitysDialog_ViewBinding(ActivitysDialog target) {
        // Uses the dialog window's decor view as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitysDialog_ViewBinding(ActivitysDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not an AppCompatImageView.
        target.imgActivitysDialog = Utils.findRequiredViewAsType(source, R.id.img_activitys_dialog, "field 'imgActivitysDialog'", AppCompatImageView.class);
        target.imgCancelDialog = Utils.findRequiredViewAsType(source, R.id.img_cancel_dialog, "field 'imgCancelDialog'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitysDialog target = this.target;
        // Because target is cleared before the fields, a second unbind fails here instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgActivitysDialog = null;
        target.imgCancelDialog = null;
    }
}
