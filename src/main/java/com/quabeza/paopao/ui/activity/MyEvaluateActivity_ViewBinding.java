/*
 * Looks up MyEvaluateActivity's seven view fields by id in the inflated layout, casts each to its
 * declared type, and stores them on the activity. No click listeners are attached here; the
 * activity sets the back icon's listener itself in initListener. unbind sets all seven fields to
 * null once and throws IllegalStateException on a second call.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MyEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the fields can be cleared on the right activity.
     */
    private MyEvaluateActivity target;

    public MyEvaluateActivity_ViewBinding(MyEvaluateActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field name if the id is missing from the layout or the
        // view is not of the expected type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvMyEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_my_evaluate_num, "field 'tvMyEvaluateNum'", TextView.class);
        target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        MyEvaluateActivity target = this.target;
        // Clearing target before the fields makes a repeat call fail here, so no field is cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvMyEvaluateNum = null;
        target.recyleview = null;
        target.layoutRefresh = null;
        target.layoutLoading = null;
    }
}
