/*
 * Fills ReportActivity's fields with views looked up by id and casts each one to its declared
 * widget type. It also sets a debounced click listener on the back icon that calls back. unbind
 * reverses this: it clears the target first so a second call throws, then nulls every field and
 * detaches the listener. The constructors are meant for the UI thread.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * Holds the back icon so unbind can detach its listener, since the activity has no field for
   * that view.
   */
  private View view2131296597;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // The one-argument form searches the window's decor view, which requires setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field, such as 'field llToorbar'.
    target.llToorbar = Utils.findRequiredViewAsType(source, R.id.ll_toorbar, "field 'llToorbar'", Toolbar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", AppCompatRadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", AppCompatRadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", AppCompatRadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", AppCompatRadioButton.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", AppCompatTextView.class);
    target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_userPhone, "field 'edUserPhone'", AppCompatEditText.class);
    target.edRaport = Utils.findRequiredViewAsType(source, R.id.ed_raport, "field 'edRaport'", AppCompatEditText.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", AppCompatImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", AppCompatButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296597 = view;
    // The debouncing listener ignores further clicks until the current one has been posted, so a
    // quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are nulled through the local.
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llToorbar = null;
    target.tvShopName = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.tvUserPhone = null;
    target.edUserPhone = null;
    target.edRaport = null;
    target.imgAdd = null;
    target.btnCommit = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
