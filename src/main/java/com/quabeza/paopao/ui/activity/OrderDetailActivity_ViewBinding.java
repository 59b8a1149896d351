/*
 * Looks up fifty views in a supplied root view and stores each in a package-visible field of an
 * OrderDetailActivity, then clears those same fields on request. The constructor does every lookup
 * at once, so all fields are set before the activity reads any of them. unbind reverses this by
 * nulling each field and dropping its own reference to the activity. The two calls must come in
 * that order, and unbind can succeed only once per instance.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quabeza.paopao.R;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and call unbind when its
 * views should be released; unlike the password binding, it attaches no click listeners and only
 * assigns fields.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and its null value is
   * what marks the bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * source is the root that is searched for each id. Utils.findRequiredViewAsType throws
   * IllegalStateException if an id is absent from source or the view found is not of the requested
   * class. A layout change that removes or retypes any of these ids therefore fails here, at
   * binding time, instead of later as a null pointer. The quoted string in each call only names
   * the field for that error message.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // mapView is bound like any other view; this class forwards no lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.ivMapRefresh = Utils.findRequiredViewAsType(source, R.id.iv_map_refresh, "field 'ivMapRefresh'", ImageView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    // rvAllOrder is only located here; no adapter or layout manager is set by this class.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvAllOpen = Utils.findRequiredViewAsType(source, R.id.tv_all_open, "field 'tvAllOpen'", TextView.class);
    target.reAllOpen = Utils.findRequiredViewAsType(source, R.id.re_all_open, "field 'reAllOpen'", RelativeLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvBoxPrice = Utils.findRequiredViewAsType(source, R.id.tv_box_price, "field 'tvBoxPrice'", TextView.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.reZhekou = Utils.findRequiredViewAsType(source, R.id.re_zhekou, "field 'reZhekou'", RelativeLayout.class);
    target.tvTeshu = Utils.findRequiredViewAsType(source, R.id.tv_teshu, "field 'tvTeshu'", TextView.class);
    target.reTeshu = Utils.findRequiredViewAsType(source, R.id.re_teshu, "field 'reTeshu'", RelativeLayout.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
    target.reVoucher = Utils.findRequiredViewAsType(source, R.id.re_voucher, "field 'reVoucher'", RelativeLayout.class);
    target.tvManjianMessage = Utils.findRequiredViewAsType(source, R.id.tv_manjian_message, "field 'tvManjianMessage'", TextView.class);
    target.reManjian = Utils.findRequiredViewAsType(source, R.id.re_manjian, "field 'reManjian'", RelativeLayout.class);
    target.tvManzengMessage = Utils.findRequiredViewAsType(source, R.id.tv_manzeng_message, "field 'tvManzengMessage'", TextView.class);
    target.reManzeng = Utils.findRequiredViewAsType(source, R.id.re_manzeng, "field 'reManzeng'", RelativeLayout.class);
    target.tvShiji = Utils.findRequiredViewAsType(source, R.id.tv_shiji, "field 'tvShiji'", TextView.class);
    target.tvShijiPrice = Utils.findRequiredViewAsType(source, R.id.tv_shiji_price, "field 'tvShijiPrice'", TextView.class);
    // Bound under the same required rule as the rest, so the layout must contain an id named
    // sasadfd that is a RelativeLayout.
    target.sasadfd = Utils.findRequiredViewAsType(source, R.id.sasadfd, "field 'sasadfd'", RelativeLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.reReturn = Utils.findRequiredViewAsType(source, R.id.re_return, "field 'reReturn'", RelativeLayout.class);
    target.llCallShop = Utils.findRequiredViewAsType(source, R.id.ll_call_shop, "field 'llCallShop'", LinearLayout.class);
    target.llCallExpress = Utils.findRequiredViewAsType(source, R.id.ll_call_express, "field 'llCallExpress'", LinearLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_Consignee, "field 'tvConsignee'", TextView.class);
    target.tvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_Receiving_address, "field 'tvReceivingAddress'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_Consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvDistributionDian = Utils.findRequiredViewAsType(source, R.id.tv_distribution_dian, "field 'tvDistributionDian'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSongTime = Utils.findRequiredViewAsType(source, R.id.tv_song_time, "field 'tvSongTime'", TextView.class);
    target.tvSongType = Utils.findRequiredViewAsType(source, R.id.tv_song_type, "field 'tvSongType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_Remarks, "field 'tvRemarks'", TextView.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvBt1 = Utils.findRequiredViewAsType(source, R.id.tv_bt1, "field 'tvBt1'", TextView.class);
    target.tvBt2 = Utils.findRequiredViewAsType(source, R.id.tv_bt2, "field 'tvBt2'", TextView.class);
    target.tvBt3 = Utils.findRequiredViewAsType(source, R.id.tv_bt3, "field 'tvBt3'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    target.tvCallExpress = Utils.findRequiredViewAsType(source, R.id.tv_call_express, "field 'tvCallExpress'", TextView.class);
    // Last of the fifty lookups; every id up to here was found and type-checked, or the
    // constructor would already have thrown.
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
  }

  /**
   * May be called at most once: a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Copying to a local first lets the method null this.target at once and still reach the
    // activity's fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity holds no view references
    // after unbinding. A field added to the constructor needs a matching line in this list.
    target.ivBack = null;
    target.title = null;
    target.mapView = null;
    target.ivMapRefresh = null;
    target.tvOrderNo = null;
    target.rvAllOrder = null;
    target.ivOpen = null;
    target.tvAllOpen = null;
    target.reAllOpen = null;
    target.tvShopPrice = null;
    target.tvBoxPrice = null;
    target.tvDistributionFee = null;
    target.tvZhekou = null;
    target.reZhekou = null;
    target.tvTeshu = null;
    target.reTeshu = null;
    target.tvVoucherPrice = null;
    target.reVoucher = null;
    target.tvManjianMessage = null;
    target.reManjian = null;
    target.tvManzengMessage = null;
    target.reManzeng = null;
    target.tvShiji = null;
    target.tvShijiPrice = null;
    target.sasadfd = null;
    target.tvReturn = null;
    target.tvReturnPrice = null;
    target.reReturn = null;
    target.llCallShop = null;
    target.llCallExpress = null;
    target.tvConsignee = null;
    target.tvReceivingAddress = null;
    target.tvConsigneePhone = null;
    target.tvDistributionDian = null;
    target.tvOrderTime = null;
    target.tvSongTime = null;
    target.tvSongType = null;
    target.tvPayType = null;
    target.tvRemarks = null;
    target.llRemarks = null;
    target.tvOrderStatus = null;
    target.tvBt1 = null;
    target.tvBt2 = null;
    target.tvBt3 = null;
    target.llHead = null;
    target.tvSendTime = null;
    target.tvCopy = null;
    target.tvLeaveMessage = null;
    target.tvCallExpress = null;
    target.llExpress = null;
  }
}
