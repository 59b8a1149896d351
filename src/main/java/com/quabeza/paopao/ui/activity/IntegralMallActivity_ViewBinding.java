/*
 * Binds the points mall activity's back icon, balance text, exchange-rules label and both
 * RecyclerViews into its fields. The exchange-rules label is the only view given a click handler,
 * which forwards to target.onClick. unbind nulls the fields, removes that one listener and throws
 * if called a second time.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class IntegralMallActivity_ViewBinding implements Unbinder {
  private IntegralMallActivity target;

  /**
   * Kept only so unbind can remove the click listener from the exchange-rules label.
   */
  private View exchangeRulesView;

  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    View view;
    target.ivCollectionBanck = Utils.findRequiredViewAsType(source, R.id.iv_collection_banck, "field 'ivCollectionBanck'", AppCompatImageView.class);
    target.tvJifenNum = Utils.findRequiredViewAsType(source, R.id.tv_jifen_num, "field 'tvJifenNum'", TextView.class);
    // Looked up once as a plain View, then cast into the field, so the same reference can also
    // carry the listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange_rules, "field 'tvExchangeRules' and method 'onClick'");
    target.tvExchangeRules = Utils.castView(view, R.id.tv_exchange_rules, "field 'tvExchangeRules'", TextView.class);
    exchangeRulesView = view;
    // The debouncing wrapper passes only the first of several rapid clicks on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.voucherRecy = Utils.findRequiredViewAsType(source, R.id.voucher_recy, "field 'voucherRecy'", RecyclerView.class);
    target.reExRecy = Utils.findRequiredViewAsType(source, R.id.reEx_recy, "field 'reExRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralMallActivity target = this.target;
    // The target field doubles as the already-unbound marker, so a second unbind throws instead of
    // failing on the nulled View below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollectionBanck = null;
    target.tvJifenNum = null;
    target.tvExchangeRules = null;
    target.voucherRecy = null;
    target.reExRecy = null;

    exchangeRulesView.setOnClickListener(null);
    exchangeRulesView = null;
  }
}
