/*
 * Binds RunOrderStatusFragment's list and refresh layout from the inflated view, throwing if
 * either id is missing or of the wrong class; unbind nulls both fields and the target, and throws
 * if it is called a second time.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RunOrderStatusFragment_ViewBinding implements Unbinder {
  private RunOrderStatusFragment target;

  public RunOrderStatusFragment_ViewBinding(RunOrderStatusFragment target, View source) {
    this.target = target;

    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmoothRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RunOrderStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyleview = null;
    target.refresh = null;
  }
}
