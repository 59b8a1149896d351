/*
 * Looks up the btn_used button in a voucher row and stores it in the holder's btnUsed field.
 * unbind clears the field and the stored holder, and it may run only once; a second call throws.
 */
package com.quabeza.paopao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatButton;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class VouchersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VouchersAdapter.MyViewHolder target;


  @UiThread
  public VouchersAdapter$MyViewHolder_ViewBinding(final VouchersAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if btn_used is missing from the row or is not an AppCompatButton.
    target.btnUsed = Utils.findRequiredViewAsType(source, R.id.btn_used, "field 'btnUsed'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersAdapter.MyViewHolder target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUsed = null;
  }
}
