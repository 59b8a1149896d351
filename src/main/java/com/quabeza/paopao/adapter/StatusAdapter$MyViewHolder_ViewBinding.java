package com.quabeza.paopao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Looks up each of the holder's views by id. A missing view makes the required-view helper throw,
 * naming the field.
 */
public class StatusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StatusAdapter.MyViewHolder target;

  @UiThread
  public StatusAdapter$MyViewHolder_ViewBinding(StatusAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", AppCompatImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", AppCompatTextView.class);
    target.tvStatusData = Utils.findRequiredViewAsType(source, R.id.tv_statusData, "field 'tvStatusData'", AppCompatTextView.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_statusHint, "field 'tvStatusHint'", AppCompatTextView.class);
    target.view = Utils.findRequiredView(source, R.id.view_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusAdapter.MyViewHolder target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, then every field, so the holder no longer holds on to its
    // views.
    this.target = null;

    target.viewTop = null;
    target.imgStatus = null;
    target.viewBottom = null;
    target.tvStatusName = null;
    target.tvStatusData = null;
    target.tvStatusHint = null;
    target.view = null;
  }
}
