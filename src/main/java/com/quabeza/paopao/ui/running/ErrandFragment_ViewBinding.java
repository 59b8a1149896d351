/*
 * Wires an ErrandFragment's view fields to views found by id in a source view, and attaches
 * debounced click listeners that call the fragment's selectAddrClick and location methods. The
 * constructor does every lookup up front and fails if a required view is missing or of the wrong
 * type. unbind reverses this by clearing the fragment's fields and detaching the listeners. Each
 * instance binds one fragment and can be unbound only once.
 */
package com.quabeza.paopao.ui.running;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

public class ErrandFragment_ViewBinding implements Unbinder {
  private ErrandFragment target;

  /**
   * Kept so unbind can detach the click listeners from these same views.
   */
  private View errandLocationView;
  private View imgLocationView;

  @UiThread
  public ErrandFragment_ViewBinding(final ErrandFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.rvErrandType = Utils.findRequiredViewAsType(source, R.id.rv_errand_type, "field 'rvErrandType'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    // errand_location is both a field and a click target, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.errand_location, "field 'errandLocation' and method 'selectAddrClick'");
    target.errandLocation = Utils.castView(view, R.id.errand_location, "field 'errandLocation'", LinearLayout.class);
    errandLocationView = view;
    // The debouncing listener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddrClick();
      }
    });
    target.tvErrandLocation = Utils.findRequiredViewAsType(source, R.id.tv_errand_location, "field 'tvErrandLocation'", AppCompatTextView.class);
    target.tvErrandTips = Utils.findRequiredViewAsType(source, R.id.tv_errand_tips, "field 'tvErrandTips'", AppCompatTextView.class);
    // img_location is looked up only for its listener, and no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'location'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrandFragment target = this.target;
    // A second call finds target already null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.rvErrandType = null;
    target.layoutLoading = null;
    target.errandLocation = null;
    target.tvErrandLocation = null;
    target.tvErrandTips = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    errandLocationView.setOnClickListener(null);
    errandLocationView = null;
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
  }
}
