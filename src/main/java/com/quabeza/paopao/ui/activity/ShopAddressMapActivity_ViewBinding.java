/*
 * Binds ShopAddressMapActivity's back button and map view from the inflated root view, and unbind
 * releases both fields.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quabeza.paopao.R;

public class ShopAddressMapActivity_ViewBinding implements Unbinder {
    private ShopAddressMapActivity activity;

    public ShopAddressMapActivity_ViewBinding(ShopAddressMapActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the layout or has a different
        // view type.
        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        activity.mapView = Utils.findRequiredViewAsType(view, R.id.mapView, "field 'mapView'", MapView.class);
    }

    @Override
    public void unbind() {
        ShopAddressMapActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the activity reference first means a second unbind call hits the
        // IllegalStateException above.
        this.activity = null;

        activity.ivBack = null;
        activity.mapView = null;
    }
}
