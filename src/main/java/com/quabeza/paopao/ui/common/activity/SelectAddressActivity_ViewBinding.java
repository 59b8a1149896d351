/*
 * Binds SelectAddressActivity's map view, city label and address list. Taps on four more views
 * (back, locate, city picker and search) go to a single onViewClicked that receives the clicked
 * view. Those four have no fields in the activity; this class keeps them only so unbind can remove
 * their listeners. unbind clears the three fields and the four listeners, and may run only once.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import com.amap.api.maps.MapView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Each of these four references exists only for unbind; none is handed to the activity.
   */
  private View view_img_back;
  private View view_img_location;
  private View view_ll_select_city;
  private View view_tv_search_address;

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so its value must be stored in the matching field
    // before the next lookup overwrites it.
    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.rbAddList = Utils.findRequiredViewAsType(source, R.id.rb_addList, "field 'rbAddList'", RecyclerView.class);
    // The description names only the method, so a missing id is reported as the binding for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view_img_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one onViewClicked handle all four views by comparing ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    view_img_location = view;
    // Uses the same debounced forwarding as the back view: clicks on any debounced view are
    // ignored until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onViewClicked'");
    view_ll_select_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_address, "method 'onViewClicked'");
    view_tv_search_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Fails fast when called after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvCity = null;
    target.rbAddList = null;

    // The listeners come off in a different order than they were set, which is harmless because
    // each is independent.
    view_img_back.setOnClickListener(null);
    view_img_back = null;

    view_img_location.setOnClickListener(null);
    view_img_location = null;

    view_ll_select_city.setOnClickListener(null);
    view_ll_select_city = null;

    view_tv_search_address.setOnClickListener(null);
    view_tv_search_address = null;
  }
}
