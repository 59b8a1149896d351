/*
 * Binds GuideActivity's view pager and start button, and sends clicks on the button to
 * onViewClicked, which takes no argument because only one view calls it. The button view is also
 * kept here so unbind can detach its listener after clearing both fields.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatButton;
import com.tmall.ultraviewpager.UltraViewPager;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view_btn_start;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", UltraViewPager.class);
    // The button is fetched as a View, cast into btnStart and kept in view_btn_start, since all
    // three uses need the same reference.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    view_btn_start = view;
    // Clicks are debounced: a quick repeat before the main thread re-enables clicks does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Throws if unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnStart = null;

    view_btn_start.setOnClickListener(null);
    view_btn_start = null;
  }
}
