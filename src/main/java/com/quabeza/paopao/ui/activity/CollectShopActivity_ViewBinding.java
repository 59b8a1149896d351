/*
 * Connects a CollectShopActivity to its layout. The constructor assigns eight views to the
 * activity's fields and wires the back icon to collectionBack. unbind clears the fields and
 * removes that click listener. The constructor must run before the activity touches these fields,
 * and unbind can succeed only once.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CollectShopActivity_ViewBinding implements Unbinder {
  private CollectShopActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View collectionBackView;

  public CollectShopActivity_ViewBinding(final CollectShopActivity target, View source) {
    this.target = target;

    View view;
    target.rvCollection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rvCollection'", RecyclerView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvDeleted = Utils.findRequiredViewAsType(source, R.id.tv_deleted, "field 'tvDeleted'", TextView.class);
    target.reAllDelete = Utils.findRequiredViewAsType(source, R.id.re_all_delete, "field 'reAllDelete'", RelativeLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    // findRequiredView throws if the back icon is missing from the layout; the quoted text names
    // the bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_collection_banck, "method 'collectionBack'");
    collectionBackView = view;
    // DebouncingOnClickListener filters a burst of repeated clicks, so a single tap does not run
    // collectionBack, and with it onBackPressed, several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.collectionBack();
      }
    });
  }

  @Override
  public void unbind() {
    CollectShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollection = null;
    target.layoutLoading = null;
    target.swipeRefresh = null;
    target.tvEdit = null;
    target.llAll = null;
    target.tvDeleted = null;
    target.reAllDelete = null;
    target.cbAll = null;

    // Removing the listener drops the view's hold on the anonymous class, which captures the
    // activity.
    collectionBackView.setOnClickListener(null);
    collectionBackView = null;
  }
}
