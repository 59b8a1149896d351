/*
 * Connects PayActivity's annotated fields and click methods to its layout. The constructor finds
 * each view, stores it in the activity's fields and attaches debounced click listeners that call
 * the matching handler. unbind undoes all of this. Each clickable view is also kept in its own
 * field so unbind can detach its listener. Binding must run after setContentView because it
 * searches the given view tree, and unbind may run only once.
 */
package com.quabeza.paopao.ui.common.activity;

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

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view2131296398;

  private View view2131296403;

  private View view2131296381;

  private View view2131296661;

  private View view2131296680;

  private View view2131296597;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the view is missing or of
    // another type.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'payMoney'", AppCompatTextView.class);
    target.payContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'payContent'", AppCompatTextView.class);
    // The checkbox is both a bound field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAli' and method 'alipayClick'");
    target.cbAli = Utils.castView(view, R.id.cb_alipay, "field 'cbAli'", AppCompatCheckBox.class);
    view2131296398 = view;
    // A debouncing listener ignores clicks that arrive in quick succession, so a double tap calls
    // alipayClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin_pay, "field 'cbWeixin' and method 'weixinPayClick'");
    target.cbWeixin = Utils.castView(view, R.id.cb_weixin_pay, "field 'cbWeixin'", AppCompatCheckBox.class);
    view2131296403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinPayClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.myLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'myLayout'", LinearLayout.class);
    // The pay button, both rows and the back icon are only click targets. Their views are kept
    // just so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'finshClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_ali, "method 'alipayLayout'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weixin, "method 'weixinLayout'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weixinLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    view2131296597 = view;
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
    PayActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.payMoney = null;
    target.payContent = null;
    target.cbAli = null;
    target.cbWeixin = null;
    target.toolbar = null;
    target.myLayout = null;

    // Each listener captures the activity, so it is detached before the view reference is dropped.
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
