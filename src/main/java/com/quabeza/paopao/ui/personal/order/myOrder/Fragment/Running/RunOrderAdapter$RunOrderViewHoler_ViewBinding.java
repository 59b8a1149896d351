/*
 * Binds the row views of a running-order list item into RunOrderViewHoler's fields, and clears
 * them again later. ButterKnife.bind, called from the holder's constructor, finds this class by
 * the holder's binary name with "_ViewBinding" appended. The class name must therefore keep the
 * dollar sign and the exact spelling. The constructor must run before any holder field is read,
 * and unbind may run only once per binding.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class RunOrderAdapter$RunOrderViewHoler_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RunOrderAdapter.RunOrderViewHoler target;


  /**
   * Looks up each view in source by id and assigns it to the holder field of the same name.
   * findRequiredViewAsType throws when an id is absent from the inflated layout or the view is not
   * of the given class, and the quoted field name goes into that error message. Every holder field
   * the adapter reads needs a line here.
   */
  @UiThread
  public RunOrderAdapter$RunOrderViewHoler_ViewBinding(final RunOrderAdapter.RunOrderViewHoler target, View source) {
    this.target = target;

    View view;
    target.orderModel = Utils.findRequiredViewAsType(source, R.id.order_model, "field 'orderModel'", AppCompatTextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", AppCompatTextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", AppCompatTextView.class);
    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", AppCompatTextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", AppCompatTextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.layoutRunOrderItem = Utils.findRequiredViewAsType(source, R.id.layout_run_order_item, "field 'layoutRunOrderItem'", LinearLayout.class);
    target.orderLinear = Utils.findRequiredViewAsType(source, R.id.order_linear, "field 'orderLinear'", LinearLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", AppCompatButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", AppCompatButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", AppCompatButton.class);
    target.tvMessege = Utils.findRequiredViewAsType(source, R.id.tv_messege, "field 'tvMessege'", AppCompatTextView.class);
  }

  /**
   * Drops the holder's view references so the row views are no longer held through it; a second
   * call finds target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RunOrderAdapter.RunOrderViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderModel = null;
    target.tvOrderTime = null;
    target.tvSend = null;
    target.tvGet = null;
    target.tvPhoneType = null;
    target.tvSendAddress = null;
    target.tvGetAddress = null;
    target.tvMoney = null;
    target.layoutRunOrderItem = null;
    target.orderLinear = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.tvMessege = null;
  }
}
