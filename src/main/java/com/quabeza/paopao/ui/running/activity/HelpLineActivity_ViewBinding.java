/*
 * Binds the help-line screen's layout to a HelpLineActivity. It fills eleven activity fields,
 * among them a RecyclerView and an image view, and routes eight views' clicks to the activity's
 * onViewClicked. Only back and pay notice are click-only; the other six clickable views are also
 * fields. The constructor needs source to already contain every id and throws
 * IllegalStateException at the first one missing or of the wrong class. unbind clears the fields
 * and then the eight listeners, and may be called once.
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
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import com.quabeza.paopao.view.ContainsEmojiEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class HelpLineActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here makes any later unbind throw.
   */
  private HelpLineActivity target;

  /**
   * Eight clickable views kept so unbind can remove their listeners; back and pay notice are held
   * nowhere else.
   */
  private View view_iv_line_back;
  private View view_tv_address_line;
  private View view_tv_time_line;
  private View view_tv_time_star;
  private View view_iv_contacts;
  private View view_btn_submit;
  private View view_tv_pay_money;
  private View view_iv_pay_notice;

  /**
   * Must be called on the UI thread with an inflated layout. Views found before a failing lookup
   * remain assigned on the activity.
   */
  @UiThread
  public HelpLineActivity_ViewBinding(final HelpLineActivity target, View source) {
    this.target = target;

    View view;
    // The request input is only looked up and cast; it gets no listener.
    target.etLineRequest = Utils.findRequiredViewAsType(source, R.id.et_line_request, "field 'etLineRequest'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_line, "field 'tvAddressLine' and method 'onViewClicked'");
    target.tvAddressLine = Utils.castView(view, R.id.tv_address_line, "field 'tvAddressLine'", AppCompatTextView.class);
    view_tv_address_line = view;
    // Debounced: a click in the same main-thread frame as a previous click on any debounced view
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call this one method with the clicked view, which onViewClicked
        // tells apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_line, "field 'tvTimeLine' and method 'onViewClicked'");
    target.tvTimeLine = Utils.castView(view, R.id.tv_time_line, "field 'tvTimeLine'", AppCompatTextView.class);
    view_tv_time_line = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is only looked up and cast as a RecyclerView; no listener is set on it here.
    target.rvHotTips = Utils.findRequiredViewAsType(source, R.id.rv_hot_tips, "field 'rvHotTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_star, "field 'tvTimeStar' and method 'onViewClicked'");
    target.tvTimeStar = Utils.castView(view, R.id.tv_time_star, "field 'tvTimeStar'", AppCompatTextView.class);
    view_tv_time_star = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contacts icon is both an AppCompatImageView field and a click target, unlike the
    // click-only icons on the other help screens.
    view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'ivContacts' and method 'onViewClicked'");
    target.ivContacts = Utils.castView(view, R.id.iv_contacts, "field 'ivContacts'", AppCompatImageView.class);
    view_iv_contacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    view_btn_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLineWay = Utils.findRequiredViewAsType(source, R.id.tv_line_way, "field 'tvLineWay'", AppCompatTextView.class);
    // A text view that also takes clicks; its field and its listener come from the same lookup.
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney' and method 'onViewClicked'");
    target.tvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'", AppCompatTextView.class);
    view_tv_pay_money = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", AppCompatTextView.class);
    // Click-only: it is reachable afterwards only through view_iv_line_back.
    view = Utils.findRequiredView(source, R.id.iv_line_back, "method 'onViewClicked'");
    view_iv_line_back = view;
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
   * Nulls the eleven activity fields, then removes and forgets the eight listeners, which drops
   * their references to the activity. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpLineActivity target = this.target;
    // Fails on a repeat call, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLineRequest = null;
    target.tvAddressLine = null;
    target.tvTimeLine = null;
    target.rvHotTips = null;
    target.tvTimeStar = null;
    target.ivContacts = null;
    target.etPhone = null;
    target.btnSubmit = null;
    target.tvLineWay = null;
    target.tvPayMoney = null;
    target.tvYouhui = null;

    // Once its listener is gone, this view's clicks no longer reach onViewClicked.
    view_iv_line_back.setOnClickListener(null);
    view_iv_line_back = null;

    view_tv_address_line.setOnClickListener(null);
    view_tv_address_line = null;

    view_tv_time_line.setOnClickListener(null);
    view_tv_time_line = null;

    view_tv_time_star.setOnClickListener(null);
    view_tv_time_star = null;

    view_iv_contacts.setOnClickListener(null);
    view_iv_contacts = null;

    view_btn_submit.setOnClickListener(null);
    view_btn_submit = null;

    view_tv_pay_money.setOnClickListener(null);
    view_tv_pay_money = null;

    view_iv_pay_notice.setOnClickListener(null);
    view_iv_pay_notice = null;
  }
}
