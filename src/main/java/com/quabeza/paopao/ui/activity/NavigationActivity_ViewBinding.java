/*
 * Connects the six view fields of NavigationActivity to the views under a given root, and later
 * disconnects them. The constructor finds each id with Utils.findRequiredViewAsType and casts the
 * view to the field's type. That lookup fails when a required view is missing or of another type.
 * unbind nulls the stored target before any field, so a repeated call throws, and then nulls every
 * field so the activity no longer holds its views.
 */
package com.quabeza.paopao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

public class NavigationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind. null marks the bindings as already cleared.
     */
    private NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message if this id is missing or has the
        // wrong type.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", AppCompatTextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tbLayout, "field 'tbLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        NavigationActivity target = this.target;
        // This guard stops a second unbind from running once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleToolbar = null;
        target.ivBack = null;
        target.layoutToolbar = null;
        target.tbLayout = null;
        target.viewPager = null;
        target.layoutLoading = null;
    }
}
