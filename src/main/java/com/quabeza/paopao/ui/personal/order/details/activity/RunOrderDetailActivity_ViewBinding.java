/*
 * Connects RunOrderDetailActivity's view fields and its back-button click to the views in its
 * layout, and undoes this in unbind. The constructor looks up each required view by id and keeps
 * the back view so that unbind can detach its listener.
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

public class RunOrderDetailActivity_ViewBinding implements Unbinder {
  private RunOrderDetailActivity target;

  private View view2131296597;

  @UiThread
  public RunOrderDetailActivity_ViewBinding(RunOrderDetailActivity target) {
    // With no source given, views are searched in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunOrderDetailActivity_ViewBinding(final RunOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the quoted text
    // names the field in that error.
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", AppCompatTextView.class);
    target.detailsTab = Utils.findRequiredViewAsType(source, R.id.details_tab, "field 'detailsTab'", SlidingTabLayout.class);
    target.detailsVp = Utils.findRequiredViewAsType(source, R.id.details_vp, "field 'detailsVp'", ViewPager.class);
    // Taps reach onClick through a debouncing listener that drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RunOrderDetailActivity target = this.target;
    // Target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
    target.detailsTab = null;
    target.detailsVp = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
