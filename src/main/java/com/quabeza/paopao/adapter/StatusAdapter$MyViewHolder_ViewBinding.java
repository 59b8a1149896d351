/*
 * Fills each view field of a StatusAdapter.MyViewHolder by looking up its id in the row view.
 * unbind then clears those fields and the stored holder. The binding can be cleared only once.
 */
package com.quabeza.paopao.adapter;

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
public class StatusAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as cleared.
   */
  private StatusAdapter.MyViewHolder target;


  @UiThread
  public StatusAdapter$MyViewHolder_ViewBinding(final StatusAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_statusName, "field 'tvStatusName'", AppCompatTextView.class);
    target.tvStatusData = Utils.findRequiredViewAsType(source, R.id.tv_statusData, "field 'tvStatusData'", AppCompatTextView.class);
    target.viewTop = Utils.findRequiredViewAsType(source, R.id.view_top, "field 'viewTop'", View.class);
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", AppCompatImageView.class);
    target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", View.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_statusHint, "field 'tvStatusHint'", AppCompatTextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder isn't kept alive by
    // this binding.
    this.target = null;

    target.tvStatusName = null;
    target.tvStatusData = null;
    target.viewTop = null;
    target.imgStatus = null;
    target.viewBottom = null;
    target.tvStatusHint = null;
    target.view = null;
  }
}
