/*
 * Looks up the help-deliver screen's input fields, labels, checkboxes and buttons in the source
 * view and stores them in HelpDeliverActivity fields. It also routes clicks on eleven of those
 * views to the single target.onViewClicked method, which has to tell them apart by view id. The
 * constructor does all lookups and listener wiring at once, and unbind reverses it: it clears the
 * target's view fields and detaches every listener it attached. unbind may run only once per
 * instance; a second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.ContainsEmojiEditText;

public class HelpDeliverActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private HelpDeliverActivity target;

  /**
   * Each stored View below exists only so unbind can detach the click listener set on it; nothing
   * else reads these fields.
   */
  private View selectGettingTimeView;

  private View settleView;

  private View selectSourceAddressView;

  private View selectDestAddressView;

  private View heatView;

  private View guaranteeView;

  private View deliverBackView;

  private View payNoticeView;

  private View sourceContactsView;

  private View destContactsView;

  private View submitView;

  /**
   * Every lookup uses the required variant, so a layout missing any of these ids fails here, at
   * binding time, rather than later with a null field.
   */
  public HelpDeliverActivity_ViewBinding(final HelpDeliverActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the same object is needed three times: as the cast
    // field, as the stored listener holder and as the click source.
    View view;
    target.etSourcePhone = Utils.findRequiredViewAsType(source, R.id.et_source_phone, "field 'etSourcePhone'", AppCompatEditText.class);
    target.etDestPhone = Utils.findRequiredViewAsType(source, R.id.et_dest_phone, "field 'etDestPhone'", AppCompatEditText.class);
    // Fetched as a plain View first and cast separately, so the uncast reference can be kept for
    // unbind while the field gets the typed AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_select_getting_time, "field 'tvSelectGettingTime' and method 'onViewClicked'");
    target.tvSelectGettingTime = Utils.castView(view, R.id.tv_select_getting_time, "field 'tvSelectGettingTime'", AppCompatTextView.class);
    selectGettingTimeView = view;
    // DebouncingOnClickListener ignores further clicks that come right after one it has handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no click handling need no stored View, since unbind only nulls
    // them.
    target.etContentType = Utils.findRequiredViewAsType(source, R.id.et_content_type, "field 'etContentType'", ContainsEmojiEditText.class);
    target.etContentBuy = Utils.findRequiredViewAsType(source, R.id.et_content_buy, "field 'etContentBuy'", ContainsEmojiEditText.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", AppCompatButton.class);
    settleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_source_address, "field 'tvSelectSourceAddress' and method 'onViewClicked'");
    target.tvSelectSourceAddress = Utils.castView(view, R.id.tv_select_source_address, "field 'tvSelectSourceAddress'", AppCompatTextView.class);
    selectSourceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_dest_address, "field 'tvSelectDestAddress' and method 'onViewClicked'");
    target.tvSelectDestAddress = Utils.castView(view, R.id.tv_select_dest_address, "field 'tvSelectDestAddress'", AppCompatTextView.class);
    selectDestAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The heat and guarantee checkboxes use the same shared handler as the buttons.
    view = Utils.findRequiredView(source, R.id.cb_heat, "field 'cbHeat' and method 'onViewClicked'");
    target.cbHeat = Utils.castView(view, R.id.cb_heat, "field 'cbHeat'", AppCompatCheckBox.class);
    heatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_guarantee, "field 'cbGuarantee' and method 'onViewClicked'");
    target.cbGuarantee = Utils.castView(view, R.id.cb_guarantee, "field 'cbGuarantee'", AppCompatCheckBox.class);
    guaranteeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five image and button views get a click handler but no activity field, so their stored
    // View is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.iv_deliver_back, "method 'onViewClicked'");
    deliverBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_notice, "method 'onViewClicked'");
    payNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_source_contacts, "method 'onViewClicked'");
    sourceContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dest_contacts, "method 'onViewClicked'");
    destContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callers must not touch the activity's bound views after this, since every one of those fields
   * is set to null.
   */
  @Override
  public void unbind() {
    HelpDeliverActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled listener
    // holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so even if a later step throws, the binding already
    // counts as unbound.
    this.target = null;

    target.etSourcePhone = null;
    target.etDestPhone = null;
    target.tvSelectGettingTime = null;
    target.etContentType = null;
    target.etContentBuy = null;
    target.tvYouhui = null;
    target.btnSettle = null;
    target.tvSelectSourceAddress = null;
    target.tvSelectDestAddress = null;
    target.cbHeat = null;
    target.cbGuarantee = null;

    // Passing null removes the listener, which drops the anonymous listener's reference to the
    // activity held through target.
    selectGettingTimeView.setOnClickListener(null);
    selectGettingTimeView = null;
    settleView.setOnClickListener(null);
    settleView = null;
    selectSourceAddressView.setOnClickListener(null);
    selectSourceAddressView = null;
    selectDestAddressView.setOnClickListener(null);
    selectDestAddressView = null;
    heatView.setOnClickListener(null);
    heatView = null;
    guaranteeView.setOnClickListener(null);
    guaranteeView = null;
    deliverBackView.setOnClickListener(null);
    deliverBackView = null;
    payNoticeView.setOnClickListener(null);
    payNoticeView = null;
    sourceContactsView.setOnClickListener(null);
    sourceContactsView = null;
    destContactsView.setOnClickListener(null);
    destContactsView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
