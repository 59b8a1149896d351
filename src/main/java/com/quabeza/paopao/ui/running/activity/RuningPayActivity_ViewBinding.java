/*
 * Binds RuningPayActivity's annotated fields and click handlers to views found by id under a root
 * view, and undoes this in unbind. The constructor looks up each view with ButterKnife's required
 * lookup, so a missing id fails at bind time. Each view that gets a listener is also kept in a
 * field, so unbind can detach it. unbind must be called at most once, because the second call
 * throws.
 */
package com.quabeza.paopao.ui.running.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RuningPayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private RuningPayActivity target;

  /**
   * Kept only so unbind can remove the click listeners it set.
   */
  private View cbAliView;
  private View cbWeixinView;
  private View btnPayView;
  private View layoutAliView;
  private View layoutWeixinView;
  private View ivBackView;

  @UiThread
  public RuningPayActivity_ViewBinding(RuningPayActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuningPayActivity_ViewBinding(final RuningPayActivity target, View source) {
    this.target = target;

    target.payMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'payMoney'", AppCompatTextView.class);
    target.payContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'payContent'", AppCompatTextView.class);
    View view;
    // This id is both a field and a click target, so a single lookup feeds the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAli' and method 'alipayClick'");
    target.cbAli = Utils.castView(view, R.id.cb_alipay, "field 'cbAli'", AppCompatCheckBox.class);
    cbAliView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin_pay, "field 'cbWeixin' and method 'weixinPayClick'");
    target.cbWeixin = Utils.castView(view, R.id.cb_weixin_pay, "field 'cbWeixin'", AppCompatCheckBox.class);
    cbWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinPayClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'myLayout'", LinearLayout.class);
    // The pay button, the two payment rows and the back icon have no field; only their click
    // methods are wired.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'finshClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali, "method 'alipayLayout'");
    layoutAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'weixinLayout'");
    layoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RuningPayActivity target = this.target;
    // Fails fast on a second unbind instead of nulling already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoney = null;
    target.payContent = null;
    target.cbAli = null;
    target.cbWeixin = null;
    target.toolbar = null;
    target.myLayout = null;

    // Removing the listeners stops the views from keeping a reference to the released activity.
    cbAliView.setOnClickListener(null);
    cbAliView = null;
    cbWeixinView.setOnClickListener(null);
    cbWeixinView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    layoutAliView.setOnClickListener(null);
    layoutAliView = null;
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
