/*
 * Binds GuideActivity's pager and start button and sends start-button taps to its no-argument
 * onViewClicked, then clears them in unbind. The button is looked up once and kept both as the
 * activity field and in viewStart, so unbind can remove its listener. A second unbind throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * The start button view, held here so unbind can remove its listener after the activity field is
   * cleared.
   */
  private View viewStart;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", UltraViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart' and method 'onViewClicked'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", AppCompatButton.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnStart = null;

    // Removing the listener drops the button's reference to the captured activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
