/*
 * Fills the six view fields of a ReminderAdapter row holder from the row view, and sets them all
 * to null in unbind. These include the plain View connectors above and below the status image. No
 * listeners are set, so unbind only clears fields, and a second call throws.
 */
package com.quabeza.paopao.ui.personal.order.details.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class ReminderAdapter$myViewHolder_ViewBinding implements Unbinder {
  private ReminderAdapter.myViewHolder target;


  @UiThread
  public ReminderAdapter$myViewHolder_ViewBinding(final ReminderAdapter.myViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is of another type, and the
    // quoted text names the field in the message. viewTop and viewBottom only need to be plain
    // Views.
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", AppCompatImageView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", View.class);
    target.tvReminderNum = Utils.findRequiredViewAsType(source, R.id.tv_reminder_num, "field 'tvReminderNum'", AppCompatTextView.class);
    target.tvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'tvReminderTime'", AppCompatTextView.class);
    target.tvReminderMsg = Utils.findRequiredViewAsType(source, R.id.tv_reminder_msg, "field 'tvReminderMsg'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderAdapter.myViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null first, which is what makes a repeated unbind fail the check above.
    this.target = null;

    target.viewTop = null;
    target.imgStatus = null;
    target.viewBottom = null;
    target.tvReminderNum = null;
    target.tvReminderTime = null;
    target.tvReminderMsg = null;
  }
}
