/*
 * Binds TransDetailsActivity's annotated fields and its back-button click to views in the layout,
 * and clears them again on unbind. The constructor finds each view by id and fails if one is
 * missing or has the wrong type. It keeps the back button so unbind can detach its listener.
 */
package com.quabeza.paopao.ui.personal.transaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class TransDetailsActivity_ViewBinding implements Unbinder {
  private TransDetailsActivity target;

  /**
   * Held only so that unbind can remove the click listener from the back button.
   */
  private View view2131296597;

  @UiThread
  public TransDetailsActivity_ViewBinding(TransDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransDetailsActivity_ViewBinding(final TransDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.transDetailsList = Utils.findRequiredViewAsType(source, R.id.transDetails_list, "field 'transDetailsList'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmoothRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    view2131296597 = view;
    // The debouncing listener forwards a click on iv_back to goBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransDetailsActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transDetailsList = null;
    target.layoutLoading = null;
    target.swiperefresh = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
