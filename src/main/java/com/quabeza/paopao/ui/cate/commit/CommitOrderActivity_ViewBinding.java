/*
 * Wires the order-confirmation screen's views into CommitOrderActivity's fields and routes taps on
 * eight of them to the activity's single onClick(View). The constructor looks up each view by id,
 * casts it, stores it on the target, and attaches a debouncing listener where a click is bound.
 * unbind reverses this: it nulls every target field, then detaches each listener and drops the
 * held view. Binding must happen once before unbind, and only one unbind is allowed.
 */
package com.quabeza.paopao.ui.cate.commit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  /**
   * Clickable views are kept here as plain Views so unbind can still clear their listeners after
   * the target's fields have been nulled.
   */
  private View ivBackView;
  private View tvAddView;
  private View llAddressView;
  private View rlTimeSendView;
  private View rlPaymodeView;
  private View rlYouhuiquanView;
  private View tvCommitView;
  private View layoutRemakesView;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Binding from the decor view searches the whole window, so any id in the activity's content
    // layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if iv_back is missing. The description string only serves the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView fails if the view is not an AppCompatImageView, so the layout's view type must
    // match the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Every clickable view gets its own listener, but all of them call the same target.onClick,
    // which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", AppCompatTextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvNameAndPhone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tvNameAndPhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeSend = Utils.findRequiredViewAsType(source, R.id.tv_time_send, "field 'tvTimeSend'", AppCompatTextView.class);
    // rlTimeSend, rlPaymode and rlYouhuiquan are all cast to LinearLayout, so the layout must
    // declare them as LinearLayout or a subclass.
    view = Utils.findRequiredView(source, R.id.rl_time_send, "field 'rlTimeSend' and method 'onClick'");
    target.rlTimeSend = Utils.castView(view, R.id.rl_time_send, "field 'rlTimeSend'", LinearLayout.class);
    rlTimeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPaymode = Utils.findRequiredViewAsType(source, R.id.tv_paymode, "field 'tvPaymode'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_paymode, "field 'rlPaymode' and method 'onClick'");
    target.rlPaymode = Utils.castView(view, R.id.rl_paymode, "field 'rlPaymode'", LinearLayout.class);
    rlPaymodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", AppCompatTextView.class);
    target.tvCanUserVoucher = Utils.findRequiredViewAsType(source, R.id.tv_can_user_voucher, "field 'tvCanUserVoucher'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onClick'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", LinearLayout.class);
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    // The order's item list is bound here. Its adapter and layout manager are set elsewhere.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMealboxPrice = Utils.findRequiredViewAsType(source, R.id.tv_mealbox_price, "field 'tvMealboxPrice'", AppCompatTextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", AppCompatTextView.class);
    target.tvFullcutPrice = Utils.findRequiredViewAsType(source, R.id.tv_fullcut_price, "field 'tvFullcutPrice'", AppCompatTextView.class);
    target.layoutFullcut = Utils.findRequiredViewAsType(source, R.id.layout_fullcut, "field 'layoutFullcut'", LinearLayout.class);
    target.tvFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_first_price, "field 'tvFirstPrice'", AppCompatTextView.class);
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", AppCompatTextView.class);
    target.layoutNew = Utils.findRequiredViewAsType(source, R.id.layout_new, "field 'layoutNew'", LinearLayout.class);
    target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", AppCompatTextView.class);
    target.layoutVoucher = Utils.findRequiredViewAsType(source, R.id.layout_voucher, "field 'layoutVoucher'", LinearLayout.class);
    target.tvRevoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_revoucher_price, "field 'tvRevoucherPrice'", AppCompatTextView.class);
    target.layoutRevoucher = Utils.findRequiredViewAsType(source, R.id.layout_revoucher, "field 'layoutRevoucher'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", AppCompatTextView.class);
    target.tvRemakes = Utils.findRequiredViewAsType(source, R.id.tv_remakes, "field 'tvRemakes'", AppCompatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", AppCompatTextView.class);
    // The commit button is both a field and a click source; the debouncing listener lets a quick
    // double tap reach onClick only once.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", AppCompatTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id tv_single_send_Price is case-sensitive and must match the layout exactly.
    target.tvSingleSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_send_Price, "field 'tvSingleSendPrice'", AppCompatTextView.class);
    // layout_remakes has no field on the target; it is looked up only to receive clicks, and its
    // View is kept solely so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.layout_remakes, "method 'onClick'");
    layoutRemakesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call hit the null check above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; code that reads them
    // afterwards sees null.
    target.ivBack = null;
    target.tvAdd = null;
    target.tvAddress = null;
    target.tvNameAndPhone = null;
    target.llAddress = null;
    target.tvTimeSend = null;
    target.rlTimeSend = null;
    target.tvPaymode = null;
    target.rlPaymode = null;
    target.tvYouhuiquan = null;
    target.tvCanUserVoucher = null;
    target.rlYouhuiquan = null;
    target.tvShopName = null;
    target.recyclerview = null;
    target.tvMealboxPrice = null;
    target.tvSendPrice = null;
    target.tvFullcutPrice = null;
    target.layoutFullcut = null;
    target.tvFirstPrice = null;
    target.layoutFirst = null;
    target.tvNewPrice = null;
    target.layoutNew = null;
    target.tvVoucherPrice = null;
    target.layoutVoucher = null;
    target.tvRevoucherPrice = null;
    target.layoutRevoucher = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvRealPay = null;
    target.tvRemakes = null;
    target.tvPay = null;
    target.tvCost = null;
    target.tvCommit = null;
    target.tvSingleSendPrice = null;

    // Each listener captures target, so detaching it releases the activity from views that may
    // outlive it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    rlTimeSendView.setOnClickListener(null);
    rlTimeSendView = null;
    rlPaymodeView.setOnClickListener(null);
    rlPaymodeView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    layoutRemakesView.setOnClickListener(null);
    layoutRemakesView = null;
  }
}
