/*
 * Connects the six view fields of MyMessageActivity to the views under a given root, and later
 * disconnects them. The constructor finds each id with Utils.findRequiredViewAsType and casts the
 * view to the field's type. That lookup fails when a required view is absent or has another type.
 * unbind nulls the stored target first and then every field, so the activity no longer holds the
 * views, and a second unbind throws.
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

public class MyMessageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. null marks the bindings as cleared.
     */
    private MyMessageActivity target;

    public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the id is missing or has
        // the wrong type.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", AppCompatTextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
        target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        MyMessageActivity target = this.target;
        // A second call finds target already null and fails here rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binder never keeps the activity alive
        // after unbinding.
        this.target = null;

        target.titleToolbar = null;
        target.ivBack = null;
        target.layoutToolbar = null;
        target.tabOrder = null;
        target.vpOrder = null;
        target.layoutLoading = null;
    }
}
