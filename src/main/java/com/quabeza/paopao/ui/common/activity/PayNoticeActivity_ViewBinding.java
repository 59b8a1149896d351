/*
 * Wires PayNoticeActivity to its layout. It finds the toolbar and the list by id, assigns them to
 * the activity's fields, and puts a debounced click listener on the back icon that calls
 * backClick. unbind reverses this by nulling the fields and detaching the listener.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class PayNoticeActivity_ViewBinding implements Unbinder {
  private PayNoticeActivity target;

  /**
   * Kept so unbind can remove the listener it installed.
   */
  private View view2131296634;

  @UiThread
  public PayNoticeActivity_ViewBinding(PayNoticeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayNoticeActivity_ViewBinding(final PayNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_pay_notice, "field 'toolbar'", Toolbar.class);
    target.rvPayNotice = Utils.findRequiredViewAsType(source, R.id.rv_pay_notice, "field 'rvPayNotice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_notice_back, "method 'backClick'");
    view2131296634 = view;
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
    PayNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvPayNotice = null;

    view2131296634.setOnClickListener(null);
    view2131296634 = null;
  }
}
