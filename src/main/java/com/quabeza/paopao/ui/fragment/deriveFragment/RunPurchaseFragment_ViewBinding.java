/*
 * Binds RunPurchaseFragment's view fields from an inflated layout and sends clicks on eight of
 * those views to the fragment's onViewClicked, then undoes all of it in unbind. The constructor
 * looks up each id under source, casts the view, and assigns it to the fragment field. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener after the
 * fragment's fields have been nulled. The fragment's fields are valid only between construction
 * and unbind, and unbind may run only once.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunPurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value means the bindings were already cleared, which
   * unbind checks before doing anything.
   */
  private RunPurchaseFragment target;

  /**
   * Each of these eight fields keeps a clickable view separate from the fragment's typed field, so
   * unbind can still remove its listener after that field is set to null.
   */
  private View estimateMoneyView;

  private View runMoneyView;

  private View appointAddressCheckView;

  private View nearbyBuyView;

  private View appointAddressLayoutView;

  private View consigneeAddressLayoutView;

  private View priceRuleView;

  private View runAgreementView;

  public RunPurchaseFragment_ViewBinding(final RunPurchaseFragment target, View source) {
    this.target = target;

    View view;
    target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leaveMessage, "field 'etLeaveMessage'", EditText.class);
    // findRequiredView throws if the id is missing from source. The description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_Estimate_money, "field 'tvEstimateMoney' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the layout must declare this id with
    // a compatible widget.
    target.tvEstimateMoney = Utils.castView(view, R.id.tv_Estimate_money, "field 'tvEstimateMoney'", TextView.class);
    estimateMoneyView = view;
    // The debouncing listener drops a click that follows another one too quickly, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, so the fragment must tell them apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvAppointAddress = Utils.findRequiredViewAsType(source, R.id.tv_Appoint_address, "field 'tvAppointAddress'", TextView.class);
    target.tvConsigneeUser = Utils.findRequiredViewAsType(source, R.id.tv_Consignee_user, "field 'tvConsigneeUser'", TextView.class);
    target.tvConsigneeAddress = Utils.findRequiredViewAsType(source, R.id.tv_Consignee_address, "field 'tvConsigneeAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_run_money, "field 'tvRunMoney' and method 'onViewClicked'");
    target.tvRunMoney = Utils.castView(view, R.id.tv_run_money, "field 'tvRunMoney'", TextView.class);
    runMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is routed through the same handler, and p0 is the CheckBox itself.
    view = Utils.findRequiredView(source, R.id.cb_Appoint_address, "field 'cbAppointAddress' and method 'onViewClicked'");
    target.cbAppointAddress = Utils.castView(view, R.id.cb_Appoint_address, "field 'cbAppointAddress'", CheckBox.class);
    appointAddressCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Nearby_buy, "field 'cbNearbyBuy' and method 'onViewClicked'");
    target.cbNearbyBuy = Utils.castView(view, R.id.cb_Nearby_buy, "field 'cbNearbyBuy'", CheckBox.class);
    nearbyBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
    target.tvPurWeight = Utils.findRequiredViewAsType(source, R.id.tv_pur_weight, "field 'tvPurWeight'", TextView.class);
    // Whole layout rows are made clickable here, not just their text.
    view = Utils.findRequiredView(source, R.id.ll_Appoint_address, "field 'llAppointAddress' and method 'onViewClicked'");
    target.llAppointAddress = Utils.castView(view, R.id.ll_Appoint_address, "field 'llAppointAddress'", LinearLayout.class);
    appointAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Consignee_address, "field 'llConsigneeAddress' and method 'onViewClicked'");
    target.llConsigneeAddress = Utils.castView(view, R.id.ll_Consignee_address, "field 'llConsigneeAddress'", LinearLayout.class);
    consigneeAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_rule, "field 'tvPriceRule' and method 'onViewClicked'");
    target.tvPriceRule = Utils.castView(view, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
    priceRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_run_agreement, "field 'tvRunAgreement' and method 'onViewClicked'");
    target.tvRunAgreement = Utils.castView(view, R.id.tv_run_agreement, "field 'tvRunAgreement'", TextView.class);
    runAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RunPurchaseFragment target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the rest of the teardown, so any later unbind call hits the
    // check above.
    this.target = null;

    // Nulling the fragment's fields stops it from holding views after its view hierarchy is gone.
    target.etLeaveMessage = null;
    target.tvEstimateMoney = null;
    target.tvAppointAddress = null;
    target.tvConsigneeUser = null;
    target.tvConsigneeAddress = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvRunMoney = null;
    target.cbAppointAddress = null;
    target.cbNearbyBuy = null;
    target.tvEtNum = null;
    target.tvPurWeight = null;
    target.llAppointAddress = null;
    target.llConsigneeAddress = null;
    target.tvPriceRule = null;
    target.tvRunAgreement = null;

    // Listeners are removed through the kept references because the fragment's fields were already
    // nulled above.
    estimateMoneyView.setOnClickListener(null);
    estimateMoneyView = null;
    runMoneyView.setOnClickListener(null);
    runMoneyView = null;
    appointAddressCheckView.setOnClickListener(null);
    appointAddressCheckView = null;
    nearbyBuyView.setOnClickListener(null);
    nearbyBuyView = null;
    appointAddressLayoutView.setOnClickListener(null);
    appointAddressLayoutView = null;
    consigneeAddressLayoutView.setOnClickListener(null);
    consigneeAddressLayoutView = null;
    priceRuleView.setOnClickListener(null);
    priceRuleView = null;
    runAgreementView.setOnClickListener(null);
    runAgreementView = null;
  }
}
