/*
 * Binds the views of a take-order detail fragment's layout to that fragment's fields, and clears
 * them again when asked. The constructor takes the inflated root view and looks up every field's
 * view by resource id, assigning each result straight into the fragment. unbind() reverses this by
 * setting every one of those fields to null and dropping the binding's own reference to the
 * fragment. The two calls are paired: bind once after the layout exists, then unbind once when the
 * views go away, because a second unbind throws.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class TakeOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); a null value is how unbind() knows the
   * bindings were already cleared.
   */
  private TakeOrderDetailFragment target;

  /**
   * source must be the root of a view tree that contains every id below. Each lookup fails with an
   * exception if its id is absent or the view found is not of the requested class, so binding is
   * all or nothing. Because the fragment's fields are assigned directly from this class, they must
   * not be private.
   */
  public TakeOrderDetailFragment_ViewBinding(TakeOrderDetailFragment target, View source) {
    this.target = target;

    // The quoted text names the field and only goes into the error message when this lookup fails,
    // so a layout change that drops or retypes a view reports which field broke.
    target.rvAllOrder = Utils.findRequiredViewAsType(source, R.id.rv_all_order, "field 'rvAllOrder'", RecyclerView.class);
    target.reAllOpen = Utils.findRequiredViewAsType(source, R.id.re_all_open, "field 'reAllOpen'", RelativeLayout.class);
    target.tvAgin = Utils.findRequiredViewAsType(source, R.id.tv_agin, "field 'tvAgin'", TextView.class);
    // LoadingLayout is the app's own view class. The lookup casts to it, so the XML element for
    // this id must be that class or a subclass.
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvBoxPrice = Utils.findRequiredViewAsType(source, R.id.tv_box_price, "field 'tvBoxPrice'", TextView.class);
    target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", TextView.class);
    target.tvShijiPrice = Utils.findRequiredViewAsType(source, R.id.tv_shiji_price, "field 'tvShijiPrice'", TextView.class);
    target.llCallShop = Utils.findRequiredViewAsType(source, R.id.ll_call_shop, "field 'llCallShop'", LinearLayout.class);
    target.llCallExpress = Utils.findRequiredViewAsType(source, R.id.ll_call_express, "field 'llCallExpress'", LinearLayout.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_Consignee, "field 'tvConsignee'", TextView.class);
    target.tvReceivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_Receiving_address, "field 'tvReceivingAddress'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tv_Consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    target.tvDistributionDian = Utils.findRequiredViewAsType(source, R.id.tv_distribution_dian, "field 'tvDistributionDian'", TextView.class);
    target.tvCallExpress = Utils.findRequiredViewAsType(source, R.id.tv_call_express, "field 'tvCallExpress'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSongTime = Utils.findRequiredViewAsType(source, R.id.tv_song_time, "field 'tvSongTime'", TextView.class);
    target.tvSongType = Utils.findRequiredViewAsType(source, R.id.tv_song_type, "field 'tvSongType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_Remarks, "field 'tvRemarks'", TextView.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.reReturn = Utils.findRequiredViewAsType(source, R.id.re_return, "field 'reReturn'", RelativeLayout.class);
    target.tvAllOpen = Utils.findRequiredViewAsType(source, R.id.tv_all_open, "field 'tvAllOpen'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvManjianMessage = Utils.findRequiredViewAsType(source, R.id.tv_manjian_message, "field 'tvManjianMessage'", TextView.class);
    target.reManjian = Utils.findRequiredViewAsType(source, R.id.re_manjian, "field 'reManjian'", RelativeLayout.class);
    target.tvManzengMessage = Utils.findRequiredViewAsType(source, R.id.tv_manzeng_message, "field 'tvManzengMessage'", TextView.class);
    target.reManzeng = Utils.findRequiredViewAsType(source, R.id.re_manzeng, "field 'reManzeng'", RelativeLayout.class);
    target.reVoucher = Utils.findRequiredViewAsType(source, R.id.re_voucher, "field 'reVoucher'", RelativeLayout.class);
    target.llRemarks = Utils.findRequiredViewAsType(source, R.id.llRemarks, "field 'llRemarks'", LinearLayout.class);
    // The pull-to-refresh container comes from the SmoothRefreshLayout library; the same type
    // check applies to it as to the framework views.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmoothRefreshLayout.class);
    target.reZhekou = Utils.findRequiredViewAsType(source, R.id.re_zhekou, "field 'reZhekou'", RelativeLayout.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvTeshu = Utils.findRequiredViewAsType(source, R.id.tv_teshu, "field 'tvTeshu'", TextView.class);
    target.reTeshu = Utils.findRequiredViewAsType(source, R.id.re_teshu, "field 'reTeshu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the fragment into a local variable so the field can be cleared first while the
    // fragment's view fields are still reachable below.
    TakeOrderDetailFragment target = this.target;
    // A second call to unbind() lands here and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field stops the fragment from keeping the old view hierarchy alive after
    // that view is gone. Fragment code that touches any of these fields after unbind() will see
    // null.
    target.rvAllOrder = null;
    target.reAllOpen = null;
    target.tvAgin = null;
    target.layoutLoading = null;
    target.tvOrderNo = null;
    target.tvShopPrice = null;
    target.tvBoxPrice = null;
    target.tvDistributionFee = null;
    target.tvZhekou = null;
    target.tvVoucherPrice = null;
    target.tvShijiPrice = null;
    target.llCallShop = null;
    target.llCallExpress = null;
    target.tvConsignee = null;
    target.tvReceivingAddress = null;
    target.tvConsigneePhone = null;
    target.tvDistributionDian = null;
    target.tvCallExpress = null;
    target.tvOrderTime = null;
    target.tvSongTime = null;
    target.tvSongType = null;
    target.tvPayType = null;
    target.tvRemarks = null;
    target.tvReturnPrice = null;
    target.reReturn = null;
    target.tvAllOpen = null;
    target.ivOpen = null;
    target.tvManjianMessage = null;
    target.reManjian = null;
    target.tvManzengMessage = null;
    target.reManzeng = null;
    target.reVoucher = null;
    target.llRemarks = null;
    target.refresh = null;
    target.reZhekou = null;
    target.llExpress = null;
    target.tvTeshu = null;
    target.reTeshu = null;
  }
}
