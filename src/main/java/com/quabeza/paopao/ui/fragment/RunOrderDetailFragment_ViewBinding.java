/*
 * Connects RunOrderDetailFragment's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each id in source, assigns the typed view to the
 * matching field on the target, and routes clicks on the copy view to target.onViewClicked. unbind
 * nulls the same fields, removes that click listener and drops the target, and it can succeed only
 * once per binding. Every lookup is required, so the constructor must run on a view tree that
 * already contains all these ids.
 */
package com.quabeza.paopao.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set by the constructor and nulled by unbind, which treats the null
   * as proof that bindings were already cleared.
   */
  private RunOrderDetailFragment target;

  /**
   * Kept apart from target.tvCopy so unbind can still reach the view to remove its listener after
   * the fragment's field has been nulled.
   */
  private View copyView;

  /**
   * findRequiredViewAsType throws IllegalStateException, quoting the description string, when an
   * id is absent from source or its view is not of the given class, so a layout missing any of
   * these ids fails here rather than at first use.
   */
  public RunOrderDetailFragment_ViewBinding(final RunOrderDetailFragment target, View source) {
    this.target = target;

    // Local used only for the copy view, which needs both a field and a click listener.
    View view;
    // Fields are written straight onto the fragment, so they must stay visible to this package
    // there.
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
    // The copy view is fetched untyped first because it serves two bindings, the field and the
    // click method, and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    // castView checks the view already found against TextView and throws with the field
    // description if it is another class.
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    // DebouncingOnClickListener ignores a click that follows too closely on one it has just
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view, which here is always the copy view, is passed to the fragment
        // unchanged.
        target.onViewClicked(clickedView);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // The purchase, take and sort containers are bound as LinearLayouts; each group below has its
    // own Flicker name, Flicker phone, Delefee money and Total money views under the matching
    // prefix.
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
    // ivOrderStatus is the only ImageView bound here; a view of another class under that id fails
    // the lookup.
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvLineTime = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'tvLineTime'", TextView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local before being cleared, so the rest of the method can still
    // reach the fragment.
    RunOrderDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the fragment even if a later step
    // throws.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the fragment no longer holds
    // the view tree once it is gone.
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

    // Removed through copyView because target.tvCopy was just nulled; this also drops the
    // anonymous listener's reference to the fragment.
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
