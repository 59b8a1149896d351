/*
 * Connects the help-get screen's layout to a HelpGetActivity. It fills eleven activity fields with
 * views and routes eleven views' clicks to the activity's onViewClicked. The constructor must run
 * on the UI thread with source already holding every id, and it stops with IllegalStateException
 * at the first missing or wrongly typed view. unbind then nulls the fields and removes the
 * listeners; a second call throws.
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
import android.support.v7.widget.AppCompatTextView;
import com.quabeza.paopao.view.ContainsEmojiEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class HelpGetActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this null to refuse a repeat call.
   */
  private HelpGetActivity target;

  /**
   * References to the eleven clickable views. Five of them (back, submit, both contacts icons, pay
   * notice) exist only here, with no activity field. unbind needs every one to remove its
   * listener.
   */
  private View view_iv_get_back;
  private View view_tv_select_source_address;
  private View view_tv_select_dest_address;
  private View view_tv_select_getting_time;
  private View view_cb_guarantee;
  private View view_btn_settle;
  private View view_btn_submit;
  private View view_iv_source_contacts;
  private View view_iv_dest_contacts;
  private View view_iv_pay_notice;
  private View view_cb_heat;

  /**
   * Lookups happen in the order written, so the first missing id in that order is the one named in
   * the thrown exception.
   */
  @UiThread
  public HelpGetActivity_ViewBinding(final HelpGetActivity target, View source) {
    this.target = target;

    View view;
    // Settle is looked up once. The result is cast for the btnSettle field, kept for unbind and
    // given a listener, because the description asks for both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'btnSettle' and method 'onViewClicked'");
    target.btnSettle = Utils.castView(view, R.id.btn_settle, "field 'btnSettle'", AppCompatButton.class);
    view_btn_settle = view;
    // Clicks pass through a debouncing listener. A click in the same main-thread frame as an
    // earlier one on any debounced view is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands over its own view, so onViewClicked has to branch on p0's id to
        // tell settle, address, time, checkbox and icon clicks apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_source_address, "field 'tvSelectSourceAddress' and method 'onViewClicked'");
    target.tvSelectSourceAddress = Utils.castView(view, R.id.tv_select_source_address, "field 'tvSelectSourceAddress'", AppCompatTextView.class);
    view_tv_select_source_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone inputs have no click binding, so they need no entry among the private fields and
    // are not touched by unbind's listener stage.
    target.etSourcePhone = Utils.findRequiredViewAsType(source, R.id.et_source_phone, "field 'etSourcePhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_dest_address, "field 'tvSelectDestAddress' and method 'onViewClicked'");
    target.tvSelectDestAddress = Utils.castView(view, R.id.tv_select_dest_address, "field 'tvSelectDestAddress'", AppCompatTextView.class);
    view_tv_select_dest_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDestPhone = Utils.findRequiredViewAsType(source, R.id.et_dest_phone, "field 'etDestPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_getting_time, "field 'tvSelectGettingTime' and method 'onViewClicked'");
    target.tvSelectGettingTime = Utils.castView(view, R.id.tv_select_getting_time, "field 'tvSelectGettingTime'", AppCompatTextView.class);
    view_tv_select_getting_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_guarantee, "field 'cbGuarantee' and method 'onViewClicked'");
    target.cbGuarantee = Utils.castView(view, R.id.cb_guarantee, "field 'cbGuarantee'", AppCompatCheckBox.class);
    view_cb_guarantee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContentType = Utils.findRequiredViewAsType(source, R.id.et_content_type, "field 'etContentType'", ContainsEmojiEditText.class);
    // Another view typed as ContainsEmojiEditText; a layout view of any other class under this id
    // makes the cast throw.
    target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'etLeaveMessage'", ContainsEmojiEditText.class);
    // CompoundButton toggles the box before calling its listener, so onViewClicked reads the state
    // after the toggle.
    view = Utils.findRequiredView(source, R.id.cb_heat, "field 'cbHeat' and method 'onViewClicked'");
    target.cbHeat = Utils.castView(view, R.id.cb_heat, "field 'cbHeat'", AppCompatCheckBox.class);
    view_cb_heat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", AppCompatTextView.class);
    // Back is bound for its click only: no field description, no activity field, only
    // view_iv_get_back.
    view = Utils.findRequiredView(source, R.id.iv_get_back, "method 'onViewClicked'");
    view_iv_get_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_source_contacts, "method 'onViewClicked'");
    view_iv_source_contacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dest_contacts, "method 'onViewClicked'");
    view_iv_dest_contacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_notice, "method 'onViewClicked'");
    view_iv_pay_notice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Empties the activity's eleven view fields, then detaches all eleven listeners. Detaching them
   * removes each anonymous listener's hold on the activity. CallSuper obliges any override to call
   * this.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpGetActivity target = this.target;
    // A repeat call finds target null and throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity reads null from these fields.
    target.btnSettle = null;
    target.tvSelectSourceAddress = null;
    target.etSourcePhone = null;
    target.tvSelectDestAddress = null;
    target.etDestPhone = null;
    target.tvSelectGettingTime = null;
    target.cbGuarantee = null;
    target.etContentType = null;
    target.etLeaveMessage = null;
    target.cbHeat = null;
    target.tvYouhui = null;

    // The click-only views reach no activity field, so this listener removal and the one for each
    // click-only view below are the only way they are released.
    view_iv_get_back.setOnClickListener(null);
    view_iv_get_back = null;

    view_tv_select_source_address.setOnClickListener(null);
    view_tv_select_source_address = null;

    view_tv_select_dest_address.setOnClickListener(null);
    view_tv_select_dest_address = null;

    view_tv_select_getting_time.setOnClickListener(null);
    view_tv_select_getting_time = null;

    view_cb_guarantee.setOnClickListener(null);
    view_cb_guarantee = null;

    view_btn_settle.setOnClickListener(null);
    view_btn_settle = null;

    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;

    view_iv_source_contacts.setOnClickListener(null);
    view_iv_source_contacts = null;

    view_iv_dest_contacts.setOnClickListener(null);
    view_iv_dest_contacts = null;

    view_iv_pay_notice.setOnClickListener(null);
    view_iv_pay_notice = null;

    view_cb_heat.setOnClickListener(null);
    view_cb_heat = null;
  }
}
