/*
 * Connects TakeOrderDetailFragment's bound fields and its onViewClicked handler to the views under
 * a given root view. The constructor finds each id, checks its type and assigns it to the matching
 * target field. It also installs click listeners on four views and keeps references to those
 * views. unbind clears every field and detaches those listeners; it may run once per binding, and
 * a second call throws.
 */
package com.quabeza.paopao.ui.personal.order.details.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class TakeOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private TakeOrderDetailFragment target;

  /**
   * Each of the four view fields holds a view that was given a click listener, so unbind can
   * remove that listener later.
   */
  private View view2131296799;

  private View view2131296678;

  private View view2131296667;

  private View view2131296366;

  @UiThread
  public TakeOrderDetailFragment_ViewBinding(final TakeOrderDetailFragment target, View source) {
    this.target = target;

    // If an id is missing from source or has a different view type, an IllegalStateException is
    // thrown whose message includes the given field description.
    target.orderStoreIcon = Utils.findRequiredViewAsType(source, R.id.order_storeIcon, "field 'orderStoreIcon'", AppCompatImageView.class);
    View view;
    // The view is found and cast in two steps because the same view both fills a field and
    // receives a listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.order_storeName, "field 'orderStoreName' and method 'onViewClicked'");
    target.orderStoreName = Utils.castView(view, R.id.order_storeName, "field 'orderStoreName'", AppCompatTextView.class);
    view2131296799 = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap does not open two screens or dialers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onViewClicked, which chooses its action by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only assigned to fields.
    target.lvDetails = Utils.findRequiredViewAsType(source, R.id.lv_details, "field 'lvDetails'", RecyclerView.class);
    target.canhePrice = Utils.findRequiredViewAsType(source, R.id.canhe_price, "field 'canhePrice'", AppCompatTextView.class);
    target.peisongPrice = Utils.findRequiredViewAsType(source, R.id.send_price, "field 'peisongPrice'", AppCompatTextView.class);
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'allPrice'", AppCompatTextView.class);
    target.realPrice = Utils.findRequiredViewAsType(source, R.id.real_price, "field 'realPrice'", AppCompatTextView.class);
    target.distribution = Utils.findRequiredViewAsType(source, R.id.distribution, "field 'distribution'", AppCompatTextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", AppCompatTextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderId'", AppCompatTextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", AppCompatTextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payType'", AppCompatTextView.class);
    target.llToShop = Utils.findRequiredViewAsType(source, R.id.ll_toShop, "field 'llToShop'", LinearLayout.class);
    // Same pattern as the store name: the shop phone row fills a field and gets a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_shop_phone, "field 'layoutShopPhone' and method 'onViewClicked'");
    target.layoutShopPhone = Utils.castView(view, R.id.layout_shop_phone, "field 'layoutShopPhone'", LinearLayout.class);
    view2131296678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvReminder = Utils.findRequiredViewAsType(source, R.id.lv_reminder, "field 'lvReminder'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", AppCompatTextView.class);
    target.tvGurdeName = Utils.findRequiredViewAsType(source, R.id.tv_gurde_name, "field 'tvGurdeName'", AppCompatTextView.class);
    // The rider phone row follows the same pattern; it stays bound even while onSuccess keeps it
    // hidden.
    view = Utils.findRequiredView(source, R.id.layout_gurde_phone, "field 'layoutGurdePhone' and method 'onViewClicked'");
    target.layoutGurdePhone = Utils.castView(view, R.id.layout_gurde_phone, "field 'layoutGurdePhone'", LinearLayout.class);
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
    // The bottom button is the fourth clickable view and routes to the same shop-opening branch as
    // the store name.
    view = Utils.findRequiredView(source, R.id.btn_bottom, "field 'btnBottom' and method 'onViewClicked'");
    target.btnBottom = Utils.castView(view, R.id.btn_bottom, "field 'btnBottom'", AppCompatButton.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvManjianPrice = Utils.findRequiredViewAsType(source, R.id.tv_manjian_price, "field 'tvManjianPrice'", AppCompatTextView.class);
    target.llManjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'llManjian'", LinearLayout.class);
    target.tvPingtaiPrice = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_price, "field 'tvPingtaiPrice'", AppCompatTextView.class);
    target.llPingtai = Utils.findRequiredViewAsType(source, R.id.ll_pingtai, "field 'llPingtai'", LinearLayout.class);
    target.tvMendianPrice = Utils.findRequiredViewAsType(source, R.id.tv_mendian_price, "field 'tvMendianPrice'", AppCompatTextView.class);
    target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", AppCompatTextView.class);
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    target.tvFanquan = Utils.findRequiredViewAsType(source, R.id.tv_fanquan, "field 'tvFanquan'", AppCompatTextView.class);
    target.llFanquan = Utils.findRequiredViewAsType(source, R.id.ll_fanquan, "field 'llFanquan'", LinearLayout.class);
    target.tvSingleSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_send_Price, "field 'tvSingleSendPrice'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then the field is cleared, so a second call hits the
    // null check and throws.
    TakeOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view hierarchy is gone.
    target.orderStoreIcon = null;
    target.orderStoreName = null;
    target.lvDetails = null;
    target.canhePrice = null;
    target.peisongPrice = null;
    target.allPrice = null;
    target.realPrice = null;
    target.distribution = null;
    target.address = null;
    target.service = null;
    target.orderId = null;
    target.orderTime = null;
    target.payType = null;
    target.llToShop = null;
    target.layoutShopPhone = null;
    target.lvReminder = null;
    target.name = null;
    target.phone = null;
    target.tvGurdeName = null;
    target.layoutGurdePhone = null;
    target.swiperefresh = null;
    target.btnBottom = null;
    target.tvManjianPrice = null;
    target.llManjian = null;
    target.tvPingtaiPrice = null;
    target.llPingtai = null;
    target.tvMendianPrice = null;
    target.llMendian = null;
    target.tvVoucherPrice = null;
    target.llVoucher = null;
    target.tvFanquan = null;
    target.llFanquan = null;
    target.tvSingleSendPrice = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // fragment; the retained view references are then dropped as well.
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
