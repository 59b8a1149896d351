/*
 * Connects BusinessFragment's @BindView fields to views found under a given root view and clears
 * them again. The constructor looks up each id in source and casts it to the field's type. unbind
 * then sets every field and its own target to null so the fragment stops holding those views.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

public class BusinessFragment_ViewBinding implements Unbinder {
    private BusinessFragment target;

    @UiThread
    public BusinessFragment_ViewBinding(BusinessFragment target, View source) {
        this.target = target;

        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.llJubao = Utils.findRequiredViewAsType(source, R.id.ll_jubao, "field 'llJubao'", LinearLayout.class);
        target.ivIconEnvir1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_envir1, "field 'ivIconEnvir1'", AppCompatImageView.class);
        target.ivIconEnvir2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_envir2, "field 'ivIconEnvir2'", AppCompatImageView.class);
        target.ivIconYyzz1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_yyzz1, "field 'ivIconYyzz1'", AppCompatImageView.class);
        target.ivIconYyzz2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_yyzz2, "field 'ivIconYyzz2'", AppCompatImageView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
        target.rvShopActivity = Utils.findRequiredViewAsType(source, R.id.rv_shop_activity, "field 'rvShopActivity'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusinessFragment target = this.target;
        // Only one unbind is allowed; the target is cleared first, so a second call throws instead
        // of acting on a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling each field lets the views be collected even if the fragment instance lives on.
        target.tvPhone = null;
        target.tvLocation = null;
        target.tvTime = null;
        target.llJubao = null;
        target.ivIconEnvir1 = null;
        target.ivIconEnvir2 = null;
        target.ivIconYyzz1 = null;
        target.ivIconYyzz2 = null;
        target.layoutLoading = null;
        target.rvShopActivity = null;
    }
}
