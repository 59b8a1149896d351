/*
 * Looks up every view of RunOrderDetail3's layout in the given source view by resource id and
 * stores each one in the matching field of the target. It also routes clicks on the copy text view
 * to target.onViewClicked. The binding keeps the target and the copy view until unbind. unbind
 * nulls every bound field, removes the click listener, and must be called only once per binding.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunOrderDetail3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call detects that the bindings were
   * already cleared.
   */
  private RunOrderDetail3 target;

  /**
   * Kept apart from target.tvCopy so that unbind can still detach the click listener after it has
   * nulled the target's field.
   */
  private View viewTvCopy;

  /**
   * Every lookup here is required, so source must contain all of these ids. If an id is missing,
   * ButterKnife's Utils throws with the quoted field description in the message, and a view of the
   * wrong type fails its cast the same way.
   */
  public RunOrderDetail3_ViewBinding(final RunOrderDetail3 target, View source) {
    this.target = target;

    // Holds views that need both a field assignment and a listener; the copy view is found once as
    // a plain View and then cast on its own.
    View view;
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_Estimate_money, "field 'tvEstimateMoney'", TextView.class);
    target.tvPayAddressType = Utils.findRequiredViewAsType(source, R.id.tv_pay_address_type, "field 'tvPayAddressType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.tvGoodWeight = Utils.findRequiredViewAsType(source, R.id.tv_good_weight, "field 'tvGoodWeight'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartUserName = Utils.findRequiredViewAsType(source, R.id.tv_start_user_name, "field 'tvStartUserName'", TextView.class);
    target.tvStartPhone = Utils.findRequiredViewAsType(source, R.id.tv_start_phone, "field 'tvStartPhone'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndUserName = Utils.findRequiredViewAsType(source, R.id.tv_end_user_name, "field 'tvEndUserName'", TextView.class);
    target.tvEndUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_end_user_phone, "field 'tvEndUserPhone'", TextView.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    target.tvSortTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    target.tvSortAddress = Utils.findRequiredViewAsType(source, R.id.tv_sort_address, "field 'tvSortAddress'", TextView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.tvSortPhone = Utils.findRequiredViewAsType(source, R.id.tv_sort_phone, "field 'tvSortPhone'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    // The description names both the field and the click method because this one view serves both,
    // and it appears in the exception if tv_copy is absent.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the target captured from the final constructor parameter, not the field that
        // unbind sets to null.
        target.onViewClicked(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // These three containers are cast to LinearLayout, so the layout must declare them with that
    // type or binding fails here.
    target.includePurchase = Utils.findRequiredViewAsType(source, R.id.include_purchase, "field 'includePurchase'", LinearLayout.class);
    target.includeTake = Utils.findRequiredViewAsType(source, R.id.include_take, "field 'includeTake'", LinearLayout.class);
    target.includeSort = Utils.findRequiredViewAsType(source, R.id.include_sort, "field 'includeSort'", LinearLayout.class);
    target.tvPurFlickerName = Utils.findRequiredViewAsType(source, R.id.tv_pur_Flicker_name, "field 'tvPurFlickerName'", TextView.class);
    target.tvPurFlickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_pur_Flicker_phone, "field 'tvPurFlickerPhone'", TextView.class);
    target.tvPurDelefeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_pur_delefee_money, "field 'tvPurDelefeeMoney'", TextView.class);
    target.tvPurTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_pur_Total_money, "field 'tvPurTotalMoney'", TextView.class);
    target.tvTakeFlickerName = Utils.findRequiredViewAsType(source, R.id.tv_take_Flicker_name, "field 'tvTakeFlickerName'", TextView.class);
    target.tvTakeFlickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_take_Flicker_phone, "field 'tvTakeFlickerPhone'", TextView.class);
    target.tvTakeDelefeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_delefee_money, "field 'tvTakeDelefeeMoney'", TextView.class);
    target.tvTakeTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_Total_money, "field 'tvTakeTotalMoney'", TextView.class);
    target.tvSortFlickerName = Utils.findRequiredViewAsType(source, R.id.tv_sort_Flicker_name, "field 'tvSortFlickerName'", TextView.class);
    target.tvSortFlickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_sort_Flicker_phone, "field 'tvSortFlickerPhone'", TextView.class);
    target.tvSortDelefeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_sort_delefee_money, "field 'tvSortDelefeeMoney'", TextView.class);
    target.tvSortTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_sort_Total_money, "field 'tvSortTotalMoney'", TextView.class);
    target.llFinshTime = Utils.findRequiredViewAsType(source, R.id.ll_finshTime, "field 'llFinshTime'", LinearLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvLineTime = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'tvLineTime'", TextView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    // Bound as AppCompatImageView, a narrower type than the ImageView used for ivOrderStatus, so
    // the layout element must be of that class.
    target.ivAboutBack = Utils.findRequiredViewAsType(source, R.id.iv_about_back, "field 'ivAboutBack'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the statements below can
    // still reach it.
    RunOrderDetail3 target = this.target;
    // A second unbind on the same binding throws here instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the binding set, so the target keeps no views after unbind.
    target.tvOrderStatus = null;
    target.tvEstimateMoney = null;
    target.tvPayAddressType = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvSendAddress = null;
    target.tvBeginTime = null;
    target.tvGoodType = null;
    target.tvGoodWeight = null;
    target.tvStartAddress = null;
    target.tvStartUserName = null;
    target.tvStartPhone = null;
    target.tvEndAddress = null;
    target.tvEndUserName = null;
    target.tvEndUserPhone = null;
    target.tvSortType = null;
    target.tvSortTime = null;
    target.tvSortAddress = null;
    target.tvSortName = null;
    target.tvSortPhone = null;
    target.tvLeaveMessage = null;
    target.tvOrderNo = null;
    target.tvCopy = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.includePurchase = null;
    target.includeTake = null;
    target.includeSort = null;
    target.tvPurFlickerName = null;
    target.tvPurFlickerPhone = null;
    target.tvPurDelefeeMoney = null;
    target.tvPurTotalMoney = null;
    target.tvTakeFlickerName = null;
    target.tvTakeFlickerPhone = null;
    target.tvTakeDelefeeMoney = null;
    target.tvTakeTotalMoney = null;
    target.tvSortFlickerName = null;
    target.tvSortFlickerPhone = null;
    target.tvSortDelefeeMoney = null;
    target.tvSortTotalMoney = null;
    target.llFinshTime = null;
    target.ivOrderStatus = null;
    target.tvLineTime = null;
    target.tvTakeTime = null;
    target.ivAboutBack = null;

    // The listener is removed through viewTvCopy because target.tvCopy was already nulled above.
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
