/*
 * Binds a tab bar and a view pager to a RunOrderDetailActivity and forwards debounced clicks on
 * iv_back to its onClick. unbind nulls both fields, detaches that listener, and throws if called
 * twice.
 */
package com.quabeza.paopao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunOrderDetailActivity_ViewBinding implements Unbinder {
  private RunOrderDetailActivity target;

  private View viewIvBack;

  public RunOrderDetailActivity_ViewBinding(final RunOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.detailsTab = Utils.findRequiredViewAsType(source, R.id.details_tab, "field 'detailsTab'", TabLayout.class);
    target.detailsVp = Utils.findRequiredViewAsType(source, R.id.details_vp, "field 'detailsVp'", ViewPager.class);
    // iv_back has no activity field, so viewIvBack is the only reference unbind can use to detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RunOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailsTab = null;
    target.detailsVp = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
