package com.quabeza.paopao.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Looks up myViewHolder's views by id and releases them on unbind.
 */
public class ReminderAdapter$myViewHolder_ViewBinding implements Unbinder {
    private ReminderAdapter.myViewHolder target;

    public ReminderAdapter$myViewHolder_ViewBinding(ReminderAdapter.myViewHolder target, View source) {
        this.target = target;

        // findRequiredView fails with the field description when the id is missing, so every bound
        // view must exist in the item view.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", AppCompatImageView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.tvReminderNum = Utils.findRequiredViewAsType(source, R.id.tv_reminder_num, "field 'tvReminderNum'", AppCompatTextView.class);
        target.tvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'tvReminderTime'", AppCompatTextView.class);
        target.tvReminderMsg = Utils.findRequiredViewAsType(source, R.id.tv_reminder_msg, "field 'tvReminderMsg'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        ReminderAdapter.myViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later call sees null and throws.
        this.target = null;

        // Every view field is set to null so the holder keeps no views.
        target.viewTop = null;
        target.imgStatus = null;
        target.viewBottom = null;
        target.tvReminderNum = null;
        target.tvReminderTime = null;
        target.tvReminderMsg = null;
    }
}
