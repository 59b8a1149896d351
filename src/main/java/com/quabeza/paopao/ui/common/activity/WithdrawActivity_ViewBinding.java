/*
 * Connects WithdrawActivity's three views and three click handlers to the views in its layout, and
 * undoes this in unbind. The constructor keeps each clickable view in a field so that unbind can
 * later remove its listener and drop the reference.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2131297290;

  private View view2131296658;

  private View view2131296391;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Given only the activity, the lookup root is the window's decor view, so the whole layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist with the given type; the quoted text names the field or
    // method in the error raised when it does not.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
    target.tvRealBalance = Utils.findRequiredViewAsType(source, R.id.tv_real_balance, "field 'tvRealBalance'", AppCompatTextView.class);
    target.etBalance = Utils.findRequiredViewAsType(source, R.id.et_balance, "field 'etBalance'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_transaction_detailed, "method 'DetailedClick'");
    view2131297290 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_withdraw_back, "method 'withdrawsBack'");
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawsBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_transferred, "method 'transFinishClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transFinishClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvRealBalance = null;
    target.etBalance = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back into the activity.
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
