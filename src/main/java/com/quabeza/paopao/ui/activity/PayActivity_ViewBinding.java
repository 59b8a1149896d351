/*
 * Wires PayActivity's layout views into its fields with ButterKnife helpers and routes clicks from
 * six of them to onViewClicked. The constructor looks up each view by id inside the source view
 * and keeps the clickable ones in private fields, so that unbind can detach their listeners later.
 * unbind reverses the work once: it clears the activity's fields and the listeners, and it throws
 * if it is called again.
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

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private PayActivity target;

  /**
   * This clickable view, and each view field below, is kept only so that unbind can remove its
   * click listener.
   */
  private View viewIvBack;

  private View viewCbAlipay;

  private View viewTvPay;

  private View viewCbWechat;

  private View viewLayoutAlipay;

  private View viewLayoutWechat;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are bound directly. The required-view lookups throw when the
    // id is missing, and the quoted description names the field in the message.
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    viewTvPay = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has run
    // its re-enable post, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_alipay, "field 'layoutAlipay' and method 'onViewClicked'");
    target.layoutAlipay = Utils.castView(view, R.id.layout_alipay, "field 'layoutAlipay'", ConstraintLayout.class);
    viewLayoutAlipay = view;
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
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", AppCompatCheckBox.class);
    viewCbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", AppCompatCheckBox.class);
    viewCbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws IllegalStateException instead of touching views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only four of these fields (tvWechat, titleToolbar, layoutToolbar and payTime) have no
    // listener to remove.
    target.tvWechat = null;
    target.tvPay = null;
    target.titleToolbar = null;
    target.ivBack = null;
    target.layoutToolbar = null;
    target.payTime = null;
    target.layoutAlipay = null;
    target.layoutWechat = null;
    target.cbAlipay = null;
    target.cbWechat = null;

    // Listeners are removed through the saved view references, because the activity fields were
    // just set to null.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLayoutAlipay.setOnClickListener(null);
    viewLayoutAlipay = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
    viewCbAlipay.setOnClickListener(null);
    viewCbAlipay = null;
    viewCbWechat.setOnClickListener(null);
    viewCbWechat = null;
  }
}
