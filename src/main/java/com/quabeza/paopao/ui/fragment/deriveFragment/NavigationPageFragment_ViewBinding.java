/*
 * Binds NavigationPageFragment's nine view fields by id and connects the four header text views to
 * the fragment's onClick. Each clickable view is found with findRequiredView, cast to TextView
 * with castView and stored in its own field so unbind can remove its listener later. Its listener
 * is a DebouncingOnClickListener that passes the clicked view to target.onClick, and onClick then
 * switches on that view's id. The remaining fields are looked up with findRequiredViewAsType,
 * which fails if an id is missing or the type does not match. unbind sets the fields and the
 * stored views to null and removes all four listeners.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.UPMarqueeView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class NavigationPageFragment_ViewBinding implements Unbinder {
  private NavigationPageFragment target;

  /**
   * These four fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View tvAllSortView;

  private View tvDistanceView;

  private View tvSalesVolumeView;

  private View tvScreenView;

  public NavigationPageFragment_ViewBinding(final NavigationPageFragment target, View source) {
    this.target = target;

    target.upMarquee = Utils.findRequiredViewAsType(source, R.id.upMarquee, "field 'upMarquee'", UPMarqueeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all_sort, "field 'tvAllSort' and method 'onClick'");
    target.tvAllSort = Utils.castView(view, R.id.tv_all_sort, "field 'tvAllSort'", TextView.class);
    tvAllSortView = view;
    // The debouncing listener hands the view on unchanged, which lets the fragment's switch on
    // getId tell the four buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sales_volume, "field 'tvSalesVolume' and method 'onClick'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_Sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onClick'");
    target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.llDaodi = Utils.findRequiredViewAsType(source, R.id.ll_daodi, "field 'llDaodi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NavigationPageFragment target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upMarquee = null;
    target.tvAllSort = null;
    target.tvDistance = null;
    target.tvSalesVolume = null;
    target.tvScreen = null;
    target.recycle = null;
    target.layoutRefresh = null;
    target.layoutLoading = null;
    target.llDaodi = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment,
    // and the stored views are then released.
    tvAllSortView.setOnClickListener(null);
    tvAllSortView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
