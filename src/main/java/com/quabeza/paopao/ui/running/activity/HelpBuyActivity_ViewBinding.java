/*
 * Binds the help-buy order screen: fifteen views become fields on HelpBuyActivity, and ten
 * clickable views send their clicks to onViewClicked with the clicked view. The back view differs:
 * it calls ivBuyBack first and then onViewClicked. Every lookup is required and typed, so the
 * layout must provide each id with a matching widget class. unbind nulls the fifteen fields,
 * clears the ten listeners and leaves target null so a repeat call throws.
 */
package com.quabeza.paopao.ui.running.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import com.quabeza.paopao.view.ContainsEmojiEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class HelpBuyActivity_ViewBinding implements Unbinder {
  private HelpBuyActivity target;

  /**
   * Ten slots, one per clickable view; only view_iv_buy_back has no matching activity field.
   */
  private View view_iv_buy_back;
  private View view_tv_buy_address;
  private View view_tv_buy_rec_address;
  private View view_tv_pick_time;
  private View view_iv_source_contacts;
  private View view_iv_pay_notice;
  private View view_cb_heat;
  private View view_cb_non_price;
  private View view_btn_submit;
  private View view_btn_settle;

  @UiThread
  public HelpBuyActivity_ViewBinding(final HelpBuyActivity target, View source) {
    this.target = target;

    View view;
    // Fields and listeners are set in the order of this method; a view that fails its lookup
    // aborts the constructor there, leaving later fields unset.
    view = Utils.findRequiredView(source, R.id.tv_buy_address, "field 'tvBuyAddress' and method 'onViewClicked'");
    target.tvBuyAddress = Utils.castView(view, R.id.tv_buy_address, "field 'tvBuyAddress'", AppCompatTextView.class);
    view_tv_buy_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_rec_address, "field 'tvBuyRecAddress' and method 'onViewClicked'");
    target.tvBuyRecAddress = Utils.castView(view, R.id.tv_buy_rec_address, "field 'tvBuyRecAddress'", AppCompatTextView.class);
    view_tv_buy_rec_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContentBuy = Utils.findRequiredViewAsType(source, R.id.tv_content_buy, "field 'tvContentBuy'", AppCompatTextView.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", ContainsEmojiEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_source_contacts, "field 'ivSourceContacts' and method 'onViewClicked'");
    target.ivSourceContacts = Utils.castView(view, R.id.iv_source_contacts, "field 'ivSourceContacts'", AppCompatImageView.class);
    view_iv_source_contacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_time, "field 'tvPickTime' and method 'onViewClicked'");
    target.tvPickTime = Utils.castView(view, R.id.tv_pick_time, "field 'tvPickTime'", AppCompatTextView.class);
    view_tv_pick_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkboxes get a click listener, not a checked-change listener; CompoundButton flips its
    // checked state before calling the click listener, so onViewClicked already sees the new
    // state.
    view = Utils.findRequiredView(source, R.id.cb_heat, "field 'cbHeat' and method 'onViewClicked'");
    target.cbHeat = Utils.castView(view, R.id.cb_heat, "field 'cbHeat'", AppCompatCheckBox.class);
    view_cb_heat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_non_price, "field 'cbNonPrice' and method 'onViewClicked'");
    target.cbNonPrice = Utils.castView(view, R.id.cb_non_price, "field 'cbNonPrice'", AppCompatCheckBox.class);
    view_cb_non_price = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYouhui and rvHotTips are bound as fields only; nothing here listens on them.
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", AppCompatTextView.class);
    // btnSettle and btnSubmit share onViewClicked, so the handler has only the view to tell settle
    // from submit.
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", AppCompatButton.class);
    view_btn_settle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_notice, "field 'ivPayNotice' and method 'onViewClicked'");
    target.ivPayNotice = Utils.castView(view, R.id.iv_pay_notice, "field 'ivPayNotice'", AppCompatImageView.class);
    view_iv_pay_notice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHotTips = Utils.findRequiredViewAsType(source, R.id.rv_hot_tips, "field 'rvHotTips'", RecyclerView.class);
    // The back view has no field; its string names only the method ivBuyBack.
    view = Utils.findRequiredView(source, R.id.iv_buy_back, "method 'ivBuyBack'");
    view_iv_buy_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ivBuyBack runs before onViewClicked on every accepted click, so any state ivBuyBack
        // changes is already changed when onViewClicked runs with the same view.
        target.ivBuyBack();
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into an IllegalStateException at the check above
    // instead of a NullPointerException on the cleared view slots.
    this.target = null;

    target.tvBuyAddress = null;
    target.tvBuyRecAddress = null;
    target.tvContentBuy = null;
    target.etRequire = null;
    target.etPhone = null;
    target.ivSourceContacts = null;
    target.etPrice = null;
    target.tvPickTime = null;
    target.cbHeat = null;
    target.cbNonPrice = null;
    target.tvYouhui = null;
    target.btnSettle = null;
    target.btnSubmit = null;
    target.ivPayNotice = null;
    target.rvHotTips = null;

    // Removing each listener drops its closure's hold on the activity; the slot is then nulled so
    // this binding holds no views either.
    view_iv_buy_back.setOnClickListener(null);
    view_iv_buy_back = null;

    view_tv_buy_address.setOnClickListener(null);
    view_tv_buy_address = null;

    view_tv_buy_rec_address.setOnClickListener(null);
    view_tv_buy_rec_address = null;

    view_tv_pick_time.setOnClickListener(null);
    view_tv_pick_time = null;

    view_iv_source_contacts.setOnClickListener(null);
    view_iv_source_contacts = null;

    view_iv_pay_notice.setOnClickListener(null);
    view_iv_pay_notice = null;

    view_cb_heat.setOnClickListener(null);
    view_cb_heat = null;

    view_cb_non_price.setOnClickListener(null);
    view_cb_non_price = null;

    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;

    view_btn_settle.setOnClickListener(null);
    view_btn_settle = null;
  }
}
