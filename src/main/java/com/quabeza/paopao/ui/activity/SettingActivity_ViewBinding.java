/*
 * Connects SettingActivity to its layout. The constructor finds the cache label and the logout row
 * by id and stores them in the activity's fields. It then attaches debouncing click listeners that
 * call logoutClick, settingBack, cleanCacheCilck, checkUpdataClick and aboutClick. Every lookup is
 * required, so a missing view fails at bind time with an exception naming the field or method.
 * unbind nulls the fields, removes every listener and may run only once.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clicked view is kept so unbind can later remove its listener.
   */
  private View logoutView;

  private View backView;

  private View cleanCacheView;

  private View checkUpdateView;

  private View aboutView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", AppCompatTextView.class);
    // The logout row is both a bound field and a click target, so one lookup serves both. castView
    // checks its type for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.setting_item_logout, "field 'settingItemLogout' and method 'logoutClick'");
    target.settingItemLogout = Utils.castView(view, R.id.setting_item_logout, "field 'settingItemLogout'", AppCompatTextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logoutClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "method 'settingBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "method 'cleanCacheCilck'");
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cleanCacheCilck(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_checkupdata, "method 'checkUpdataClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkUpdataClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_about, "method 'aboutClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.aboutClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSettingCache = null;
    target.settingItemLogout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    logoutView.setOnClickListener(null);
    logoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
