/*
 * Binds the repayment screen's views into RepayActivity's fields and wires eight of them to the
 * activity's single onClick method, then undoes all of it in unbind. The two-argument constructor
 * looks up each view by id in the given root and fails fast if one is missing or of the wrong
 * type. It keeps the clickable views in its own fields so that unbind can detach their listeners
 * after clearing the activity's references. A binding may be unbound once; a second unbind throws.
 */
package com.quabeza.paopao.ui.personal.order.repay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class RepayActivity_ViewBinding implements Unbinder {
  private RepayActivity target;

  /**
   * Each of these eight fields keeps a clickable view so unbind can remove its listener after the
   * activity's own field has been nulled.
   */
  private View ivBackView;

  private View tvAddView;

  private View llAddressView;

  private View rlTimeSendView;

  private View rlYouhuiquanView;

  private View layoutRemakesView;

  private View rlPaymodeView;

  private View tvCommitView;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set, or every required lookup fails.
   */
  @UiThread
  public RepayActivity_ViewBinding(RepayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayActivity_ViewBinding(final RepayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description names both the
    // field and the method, so the failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against the field type, here AppCompatImageView, and throws
    // on a mismatch rather than leaving a wrong type in the field.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores repeated clicks arriving in the same main-thread pass, so
    // a double tap triggers one onClick; every clickable view here forwards to the same
    // target.onClick, which must tell views apart by their id.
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
    // Display-only views use findRequiredViewAsType, which combines lookup and type check and
    // keeps no separate reference because they get no listener.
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
    view = Utils.findRequiredView(source, R.id.rl_time_send, "field 'rlTimeSend' and method 'onClick'");
    // This view is cast to LinearLayout, so the layout must declare it as one or binding throws.
    target.rlTimeSend = Utils.castView(view, R.id.rl_time_send, "field 'rlTimeSend'", LinearLayout.class);
    rlTimeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    // Only the RecyclerView itself is bound; no adapter or layout manager is set here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvMealboxPrice = Utils.findRequiredViewAsType(source, R.id.tv_mealbox_price, "field 'tvMealboxPrice'", AppCompatTextView.class);
    target.tvSingleSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_single_send_Price, "field 'tvSingleSendPrice'", AppCompatTextView.class);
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
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", AppCompatTextView.class);
    target.tvCanUserVoucher = Utils.findRequiredViewAsType(source, R.id.tv_can_user_voucher, "field 'tvCanUserVoucher'", AppCompatTextView.class);
    // Also cast to LinearLayout, as are rl_time_send and rl_paymode.
    view = Utils.findRequiredView(source, R.id.rl_youhuiquan, "field 'rlYouhuiquan' and method 'onClick'");
    target.rlYouhuiquan = Utils.castView(view, R.id.rl_youhuiquan, "field 'rlYouhuiquan'", LinearLayout.class);
    rlYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_remakes, "field 'layoutRemakes' and method 'onClick'");
    target.layoutRemakes = Utils.castView(view, R.id.layout_remakes, "field 'layoutRemakes'", LinearLayout.class);
    layoutRemakesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemakes = Utils.findRequiredViewAsType(source, R.id.tv_remakes, "field 'tvRemakes'", AppCompatTextView.class);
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
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", AppCompatTextView.class);
    // The commit view is the last clickable binding; its clicks go to the same onClick as the
    // other seven.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", AppCompatTextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom bar and root layout are bound last; activity_commit_order must also exist in this
    // screen's layout.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.activityCommitOrder = Utils.findRequiredViewAsType(source, R.id.activity_commit_order, "field 'activityCommitOrder'", LinearLayout.class);
  }

  /**
   * CallSuper requires an overriding subclass to call this version, so the activity fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepayActivity target = this.target;
    // A second call throws because the first nulled target, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first keeps the binding from holding the activity after unbind returns.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the view tree is
    // not reachable through it.
    target.ivBack = null;
    target.tvAdd = null;
    target.tvAddress = null;
    target.tvNameAndPhone = null;
    target.llAddress = null;
    target.tvTimeSend = null;
    target.rlTimeSend = null;
    target.tvShopName = null;
    target.recyclerview = null;
    target.tvMealboxPrice = null;
    target.tvSingleSendPrice = null;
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
    target.tvYouhuiquan = null;
    target.tvCanUserVoucher = null;
    target.rlYouhuiquan = null;
    target.tvTotal = null;
    target.tvDiscount = null;
    target.tvRealPay = null;
    target.layoutRemakes = null;
    target.tvRemakes = null;
    target.tvPaymode = null;
    target.rlPaymode = null;
    target.tvPay = null;
    target.tvCost = null;
    target.tvCommit = null;
    target.rlBottom = null;
    target.activityCommitOrder = null;

    // Listeners are removed from the stored views, not from the activity fields nulled above, and
    // then each stored reference is released; the anonymous listeners hold the target, so leaving
    // them attached would keep the activity reachable from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    rlTimeSendView.setOnClickListener(null);
    rlTimeSendView = null;
    rlYouhuiquanView.setOnClickListener(null);
    rlYouhuiquanView = null;
    layoutRemakesView.setOnClickListener(null);
    layoutRemakesView = null;
    rlPaymodeView.setOnClickListener(null);
    rlPaymodeView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
