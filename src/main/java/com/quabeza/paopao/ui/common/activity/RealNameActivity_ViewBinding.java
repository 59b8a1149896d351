/*
 * Puts a debounced click listener on RealNameActivity's back icon that forwards to settingBack,
 * and removes it on unbind. No field of the activity is assigned.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View view2131296641;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Resolves views from the window's decor view, so this is only valid once a content view is
    // set, because the required lookup throws on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_person_realname_back, "method 'settingBack'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
