package com.quabeza.paopao.ui.personal.order.details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Six views are bound; both connector lines are plain Views because only their visibility is
 * changed.
 */
public class ReminderAdapter$myViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.myViewHolder target;

  @UiThread
  public ReminderAdapter$myViewHolder_ViewBinding(ReminderAdapter.myViewHolder target,
      View source) {
    this.target = target;

    // Untyped lookup, so any view class in item_reminder is accepted for the lines.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", AppCompatImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvReminderNum = Utils.findRequiredViewAsType(source, R.id.tv_reminder_num, "field 'tvReminderNum'", AppCompatTextView.class);
    target.tvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'tvReminderTime'", AppCompatTextView.class);
    // A missing or mistyped id in item_reminder throws here when the holder is created.
    target.tvReminderMsg = Utils.findRequiredViewAsType(source, R.id.tv_reminder_msg, "field 'tvReminderMsg'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.myViewHolder target = this.target;
    // Bindings can be cleared only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTop = null;
    target.imgStatus = null;
    target.viewBottom = null;
    target.tvReminderNum = null;
    target.tvReminderTime = null;
    target.tvReminderMsg = null;
  }
}
