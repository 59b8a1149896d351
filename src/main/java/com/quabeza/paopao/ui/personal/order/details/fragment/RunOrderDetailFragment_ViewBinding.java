/*
 * Links every view field of RunOrderDetailFragment to its view in the inflated layout, and routes
 * clicks on the again button and on the guard phone row to the fragment's onViewClicked. The
 * constructor looks up each view by id, checks its class where one is given, and keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears the fragment's fields
 * and those listeners, and it may run only once.
 */
package com.quabeza.paopao.ui.personal.order.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RunOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that is how a second unbind is detected.
   */
  private RunOrderDetailFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View btnAgainView;

  private View layoutGurdePhoneView;

  @UiThread
  public RunOrderDetailFragment_ViewBinding(final RunOrderDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class. A mismatch between layout and fields therefore shows up at binding time
    // rather than as a later null.
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", AppCompatTextView.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", AppCompatTextView.class);
    target.tvGetAddress = Utils.findRequiredViewAsType(source, R.id.tv_get_address, "field 'tvGetAddress'", AppCompatTextView.class);
    target.tvGetPhone = Utils.findRequiredViewAsType(source, R.id.tv_get_phone, "field 'tvGetPhone'", AppCompatTextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", AppCompatTextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", AppCompatTextView.class);
    target.tvInsured = Utils.findRequiredViewAsType(source, R.id.tv_insured, "field 'tvInsured'", AppCompatTextView.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", AppCompatTextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", AppCompatTextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", AppCompatTextView.class);
    target.tvRemakes = Utils.findRequiredViewAsType(source, R.id.tv_remakes, "field 'tvRemakes'", AppCompatTextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    target.tvQuhuoSonghuo = Utils.findRequiredViewAsType(source, R.id.tv_quhuo_songhuo, "field 'tvQuhuoSonghuo'", AppCompatTextView.class);
    target.tvXiaofeijine = Utils.findRequiredViewAsType(source, R.id.tv_xiaofeijine, "field 'tvXiaofeijine'", AppCompatTextView.class);
    target.linearLayout5 = Utils.findRequiredViewAsType(source, R.id.linearLayout5, "field 'linearLayout5'", LinearLayout.class);
    target.tvGurdeName = Utils.findRequiredViewAsType(source, R.id.tv_gurde_name, "field 'tvGurdeName'", AppCompatTextView.class);
    // These four are bound as plain View, so any view class is accepted and only presence is
    // checked.
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    View view;
    // The error text names both the field and the method because this one view serves both.
    // castView then checks that the view is an AppCompatButton.
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClicked'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", AppCompatButton.class);
    btnAgainView = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gurde_phone, "field 'layoutGurdePhone' and method 'onViewClicked'");
    target.layoutGurdePhone = Utils.castView(view, R.id.layout_gurde_phone, "field 'layoutGurdePhone'", LinearLayout.class);
    layoutGurdePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvReminder = Utils.findRequiredViewAsType(source, R.id.lv_reminder, "field 'lvReminder'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw above.
    this.target = null;

    // Nulling the fields stops the fragment from keeping the old view tree reachable after its
    // views are gone.
    target.tvSendAddress = null;
    target.tvSendPhone = null;
    target.tvGetAddress = null;
    target.tvGetPhone = null;
    target.tvGetTime = null;
    target.tvShopPrice = null;
    target.tvInsured = null;
    target.tvShopType = null;
    target.orderId = null;
    target.orderTime = null;
    target.tvRemakes = null;
    target.tvSend = null;
    target.tvPhone = null;
    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.linearLayout4 = null;
    target.tvQuhuoSonghuo = null;
    target.tvXiaofeijine = null;
    target.linearLayout5 = null;
    target.tvGurdeName = null;
    target.view5 = null;
    target.view1 = null;
    target.view3 = null;
    target.view4 = null;
    target.btnAgain = null;
    target.layoutGurdePhone = null;
    target.lvReminder = null;
    target.swiperefresh = null;

    // The anonymous listeners capture target, so they are detached to stop the views from
    // referencing the fragment.
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    layoutGurdePhoneView.setOnClickListener(null);
    layoutGurdePhoneView = null;
  }
}
