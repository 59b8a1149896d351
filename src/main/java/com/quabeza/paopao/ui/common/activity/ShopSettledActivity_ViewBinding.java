/*
 * Connects ShopSettledActivity's annotated fields and its back-click handler to views found under
 * a root view, and undoes that in unbind. The one-argument constructor uses the window's decor
 * view as that root. The back icon is kept in view2131296650 so that unbind can detach its
 * listener. After unbind both activity fields are null, and a second unbind throws
 * IllegalStateException.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ShopSettledActivity_ViewBinding implements Unbinder {
  private ShopSettledActivity target;

  private View view2131296650;

  @UiThread
  public ShopSettledActivity_ViewBinding(ShopSettledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSettledActivity_ViewBinding(final ShopSettledActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.webSettled = Utils.findRequiredViewAsType(source, R.id.web_settled, "field 'webSettled'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_settled, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_settled_back, "method 'backClicked'");
    view2131296650 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so
    // backClicked runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSettledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webSettled = null;
    target.toolbar = null;

    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
