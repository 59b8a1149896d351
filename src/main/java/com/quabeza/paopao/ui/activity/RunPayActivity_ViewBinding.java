/*
 * Connects RunPayActivity's annotated view fields to views found by id in the source view, and
 * routes clicks from six of those views to onViewClicked. Each lookup fails at once with its
 * description text if a required view is missing or has the wrong type. Every clickable view is
 * also kept in its own field so that unbind can detach its listener. unbind clears every target
 * field and listener, and a second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and that null marks the bindings as already
   * cleared.
   */
  private RunPayActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View viewIvBack;

  private View viewCbAlipay;

  private View viewCbWechat;

  private View viewTvPay;

  private View viewLayoutAlipay;

  private View viewLayoutWechat;

  public RunPayActivity_ViewBinding(final RunPayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored
    // for unbind and then given its listener.
    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", AppCompatTextView.class);
    // The description names both the field and the handler method, so a missing view gives a clear
    // lookup failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // The debouncing listener filters rapid repeat clicks. Every clickable view passes itself to
    // the shared onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", AppCompatTextView.class);
    target.payMode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'payMode'", AppCompatTextView.class);
    target.iconAlipay = Utils.findRequiredViewAsType(source, R.id.icon_alipay, "field 'iconAlipay'", AppCompatImageView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", AppCompatTextView.class);
    target.tvAlipayActive = Utils.findRequiredViewAsType(source, R.id.tv_alipay_active, "field 'tvAlipayActive'", AppCompatTextView.class);
    // The check box and its row, bound next, both lead to the same Alipay selection branch in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", AppCompatCheckBox.class);
    viewCbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", ConstraintLayout.class);
    viewLayoutAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iconWechat = Utils.findRequiredViewAsType(source, R.id.icon_wechat, "field 'iconWechat'", AppCompatImageView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", AppCompatTextView.class);
    target.tvWechatActive = Utils.findRequiredViewAsType(source, R.id.tv_wechat_active, "field 'tvWechatActive'", AppCompatTextView.class);
    // The WeChat check box and row both go through the availability check in onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", AppCompatCheckBox.class);
    viewCbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'layoutWechat' and method 'onViewClicked'");
    target.layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'layoutWechat'", ConstraintLayout.class);
    viewLayoutWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Debouncing matters most here: rapid taps on the pay button are filtered before they reach
    // onViewClicked and start a request.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Can run only once. The target reference is cleared first, so a repeated call hits the
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    RunPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view from the activity, so the fields are null after this call.
    target.titleToolbar = null;
    target.ivBack = null;
    target.layoutToolbar = null;
    target.payTime = null;
    target.payMode = null;
    target.iconAlipay = null;
    target.tvAlipay = null;
    target.tvAlipayActive = null;
    target.cbAlipay = null;
    target.layoutAlipay = null;
    target.iconWechat = null;
    target.tvWechat = null;
    target.tvWechatActive = null;
    target.cbWechat = null;
    target.layoutWechat = null;
    target.tvPay = null;

    // Listeners are removed from the stored views so the views no longer call back into the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCbAlipay.setOnClickListener(null);
    viewCbAlipay = null;
    viewCbWechat.setOnClickListener(null);
    viewCbWechat = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLayoutAlipay.setOnClickListener(null);
    viewLayoutAlipay = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
  }
}
