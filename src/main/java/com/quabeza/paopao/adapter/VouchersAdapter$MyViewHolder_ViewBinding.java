package com.quabeza.paopao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Assigns btnUsed from R.id.btn_used as an AppCompatButton. A missing view throws while the
 * binding is constructed.
 */
public class VouchersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VouchersAdapter.MyViewHolder target;

  @UiThread
  public VouchersAdapter$MyViewHolder_ViewBinding(VouchersAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.btnUsed = Utils.findRequiredViewAsType(source, R.id.btn_used, "field 'btnUsed'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersAdapter.MyViewHolder target = this.target;
    // A second unbind throws. The field is cleared so the holder drops its button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnUsed = null;
  }
}
