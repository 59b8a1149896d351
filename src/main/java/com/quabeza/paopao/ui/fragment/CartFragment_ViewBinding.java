/*
 * Connects CartFragment's four @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and checks its type, failing at once if a view
 * is missing; unbind nulls the fields and works only once, because a second call finds target null
 * and throws.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    public CartFragment_ViewBinding(CartFragment target, View source) {
        this.target = target;

        // The quoted field description appears only in the exception message when a lookup fails.
        target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
        target.tvCleanCart = Utils.findRequiredViewAsType(source, R.id.tv_clean_cart, "field 'tvCleanCart'", TextView.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCart = null;
        target.layoutRefresh = null;
        target.layoutLoading = null;
        target.tvCleanCart = null;
    }
}
