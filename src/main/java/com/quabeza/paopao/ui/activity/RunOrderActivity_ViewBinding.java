/*
 * Looks up the order list screen's four views in the source view, which must contain all four ids,
 * and stores them in the activity's fields; unbind clears them again. There are no listeners to
 * detach, because RunOrderActivity sets its own listeners.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RunOrderActivity_ViewBinding implements Unbinder {
  private RunOrderActivity target;

  public RunOrderActivity_ViewBinding(RunOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.smoothRefresh = Utils.findRequiredViewAsType(source, R.id.smooth_refresh, "field 'smoothRefresh'", SmoothRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    RunOrderActivity target = this.target;
    // target is cleared first, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.recyleview = null;
    target.smoothRefresh = null;
    target.layoutLoading = null;
  }
}
