/*
 * Connects ClassifyFragment's four @BindView fields to views in the inflated layout and clears
 * them again. The constructor looks up each id in source and checks the view's type, failing at
 * once if one is missing; unbind sets the fields to null and can run only once, since target is
 * cleared first and a second call throws.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
        this.target = target;

        // The quoted field description is used only in the exception message when a lookup fails.
        target.tabClassify = Utils.findRequiredViewAsType(source, R.id.tab_classify, "field 'tabClassify'", TabLayout.class);
        target.vpClassify = Utils.findRequiredViewAsType(source, R.id.vp_classify, "field 'vpClassify'", ViewPager.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabClassify = null;
        target.vpClassify = null;
        target.layoutLoading = null;
        target.layoutRefresh = null;
    }
}
