/*
 * Connects MyMessageFragment's three view fields to views looked up by id in the inflated layout,
 * and clears them again. The constructor fails if an id is missing or the view has the wrong type.
 * unbind sets the fields and the stored target to null.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MyMessageFragment_ViewBinding implements Unbinder {
  private MyMessageFragment target;

  public MyMessageFragment_ViewBinding(MyMessageFragment target, View source) {
    this.target = target;

    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageFragment target = this.target;
    // Because target has already been set to null after the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyleview = null;
    target.layoutRefresh = null;
    target.layoutLoading = null;
  }
}
