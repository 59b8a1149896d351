/*
 * Binds ErrandActivity's view fields by looking up each id in the given root view and casting it
 * to the field's type. unbind later nulls the same fields and detaches the activity. It throws if
 * called twice.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

public class ErrandActivity_ViewBinding implements Unbinder {
    /**
     * Held between construction and unbind; null afterwards marks the bindings as cleared.
     */
    private ErrandActivity target;

    public ErrandActivity_ViewBinding(ErrandActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name goes into that error.
        target.tvFragmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_fragment_title, "field 'tvFragmentTitle'", AppCompatTextView.class);
        target.titleFragment = Utils.findRequiredViewAsType(source, R.id.title_fragment, "field 'titleFragment'", Toolbar.class);
        target.rvErrandType = Utils.findRequiredViewAsType(source, R.id.rv_errand_type, "field 'rvErrandType'", RecyclerView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
        // Bound as a plain View, so there is no type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.locationIco = Utils.findRequiredViewAsType(source, R.id.location_ico, "field 'locationIco'", AppCompatImageView.class);
        target.tvErrandLocation = Utils.findRequiredViewAsType(source, R.id.tv_errand_location, "field 'tvErrandLocation'", AppCompatTextView.class);
        target.tvErrandTips = Utils.findRequiredViewAsType(source, R.id.tv_errand_tips, "field 'tvErrandTips'", AppCompatTextView.class);
        target.errandLocation = Utils.findRequiredViewAsType(source, R.id.errand_location, "field 'errandLocation'", LinearLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        ErrandActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.tvFragmentTitle = null;
        target.titleFragment = null;
        target.rvErrandType = null;
        target.mapView = null;
        target.view = null;
        target.locationIco = null;
        target.tvErrandLocation = null;
        target.tvErrandTips = null;
        target.errandLocation = null;
        target.layoutLoading = null;
    }
}
