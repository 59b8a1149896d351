/*
 * Looks up the activity's views by id, assigns them to its annotated fields, and routes
 * back-button taps to collectionBack. unbind clears those fields and the click listener and may
 * run only once.
 */
package com.quabeza.paopao.ui.personal.collection;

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

public class CollectShopActivity_ViewBinding implements Unbinder {
  private CollectShopActivity target;

  private View ivCollectionBanck;

  @UiThread
  public CollectShopActivity_ViewBinding(CollectShopActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectShopActivity_ViewBinding(final CollectShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // error names the field.
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection_banck, "method 'collectionBack'");
    ivCollectionBanck = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so one double tap
    // cannot trigger collectionBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollection = null;
    target.layoutLoading = null;
    target.swipeRefresh = null;

    // Removing the listener stops the view from holding the activity through the anonymous class
    // after unbinding.
    ivCollectionBanck.setOnClickListener(null);
    ivCollectionBanck = null;
  }
}
