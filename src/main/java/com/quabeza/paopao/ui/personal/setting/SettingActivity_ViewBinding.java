/*
 * Connects SettingActivity's bound fields and click handlers to the views of its layout, and
 * removes those links again in unbind. The constructor looks up each required view under source,
 * which is the window decor view by default. It assigns three fields and wires seven views to
 * their handlers through DebouncingOnClickListener, which guards against rapid repeated clicks.
 * Each wired view is kept in its own field so that unbind can detach its listener. unbind nulls
 * the target first, so a second call throws IllegalStateException.
 */
package com.quabeza.paopao.ui.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296944;

  private View view2131296649;

  private View view2131296945;

  private View view2131296943;

  private View view2131297075;

  private View view2131296942;

  private View view2131296941;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every view id in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.scMessage = Utils.findRequiredViewAsType(source, R.id.sc_message, "field 'scMessage'", SwitchCompat.class);
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache, "field 'tvSettingCache'", AppCompatTextView.class);
    // The logout view is both a field and a click target, so it is looked up once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.setting_item_logout, "field 'settingItemLogout' and method 'logoutClick'");
    target.settingItemLogout = Utils.castView(view, R.id.setting_item_logout, "field 'settingItemLogout'", AppCompatTextView.class);
    // Kept so unbind can remove this view's listener.
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.logoutClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_back, "method 'settingBack'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.settingBack(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_personal_detail, "method 'personDetailClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.personDetailClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_feedback, "method 'feedbackClick'");
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.feedbackClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean_cache, "method 'cleanCacheCilck'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cleanCacheCilck(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_checkupdata, "method 'checkUpdataClick'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkUpdataClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_item_about, "method 'aboutClick'");
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.aboutClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind after the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call fails the check above.
    this.target = null;

    target.scMessage = null;
    target.tvSettingCache = null;
    target.settingItemLogout = null;

    // Removing each listener drops the anonymous handler's reference to the activity before the
    // view reference is cleared.
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
