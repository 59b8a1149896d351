/*
 * Connects TakeDetailsActivity's view fields and its back-button click to its layout, and undoes
 * this in unbind. The view with id tv_type_name is stored in tvStoreName. The back view is kept in
 * view2131296597 so that unbind can remove its listener.
 */
package com.quabeza.paopao.ui.personal.order.details.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

public class TakeDetailsActivity_ViewBinding implements Unbinder {
  private TakeDetailsActivity target;

  private View view2131296597;

  @UiThread
  public TakeDetailsActivity_ViewBinding(TakeDetailsActivity target) {
    // With no source given, lookups search the activity's decor view, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeDetailsActivity_ViewBinding(final TakeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or holds another view type, and the quoted text names the field
    // in that error.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.detailsTab = Utils.findRequiredViewAsType(source, R.id.details_tab, "field 'detailsTab'", SlidingTabLayout.class);
    target.detailsVp = Utils.findRequiredViewAsType(source, R.id.details_vp, "field 'detailsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296597 = view;
    // A debouncing listener passes taps to onBack and drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeDetailsActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.detailsTab = null;
    target.detailsVp = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
