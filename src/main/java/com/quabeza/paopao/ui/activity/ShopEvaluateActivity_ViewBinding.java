/*
 * Binds ShopEvaluateActivity's six view fields from the inflated root view: back button, list,
 * refresh layout, loading layout, score text and comment count text. unbind nulls each of them
 * once, and a second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ShopEvaluateActivity_ViewBinding implements Unbinder {
    private ShopEvaluateActivity activity;

    public ShopEvaluateActivity_ViewBinding(ShopEvaluateActivity activity, View view) {
        this.activity = activity;
        // Each lookup throws if the id is absent from the layout or the view has a different type.
        // A layout missing any of these six ids therefore fails when the binding is constructed,
        // not later when the field is used.
        activity.ivAboutBack = Utils.findRequiredViewAsType(view, R.id.iv_about_back, "field 'ivAboutBack'", AppCompatImageView.class);
        activity.recyleview = Utils.findRequiredViewAsType(view, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
        activity.layoutRefresh = Utils.findRequiredViewAsType(view, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
        activity.layoutLoading = Utils.findRequiredViewAsType(view, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
        activity.tvScore = Utils.findRequiredViewAsType(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        activity.tvCommentNum = Utils.findRequiredViewAsType(view, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopEvaluateActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields so that any repeated unbind is rejected by
        // the check above.
        this.activity = null;

        // After unbind, every bound field in the activity is null, so any callback that still
        // touches these views after unbinding would hit a NullPointerException.
        activity.ivAboutBack = null;
        activity.recyleview = null;
        activity.layoutRefresh = null;
        activity.layoutLoading = null;
        activity.tvScore = null;
        activity.tvCommentNum = null;
    }
}
