/*
 * Binds CateFragment's annotated fields and its click handler to views in an inflated layout. The
 * constructor looks up each required view by id, assigns it to the matching field, and wires the
 * location row to selectAddress through a debouncing listener. unbind reverses this: it nulls
 * every field, detaches the listener and clears the target, so a second call throws.
 */
package com.quabeza.paopao.ui.cate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;
import com.tmall.ultraviewpager.UltraViewPager;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CateFragment_ViewBinding implements Unbinder {
  private CateFragment target;

  /**
   * The clicked view is kept only so unbind can remove its listener.
   */
  private View llLocationView;

  @UiThread
  public CateFragment_ViewBinding(CateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or the view
    // has a different type, with the quoted field name in the message.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
    target.ivFloat = Utils.findRequiredViewAsType(source, R.id.iv_float, "field 'ivFloat'", AppCompatImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.cateBanner = Utils.findRequiredViewAsType(source, R.id.cate_banner, "field 'cateBanner'", UltraViewPager.class);
    target.cateActivitys = Utils.findRequiredViewAsType(source, R.id.cate_activitys, "field 'cateActivitys'", UltraViewPager.class);
    target.rvCateRecommend = Utils.findRequiredViewAsType(source, R.id.rv_cate_recommend, "field 'rvCateRecommend'", RecyclerView.class);
    target.rvCateNearby = Utils.findRequiredViewAsType(source, R.id.rv_cate_nearby, "field 'rvCateNearby'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'selectAddress'");
    llLocationView = view;
    // The debouncing listener drops taps that arrive while an earlier click is still being
    // handled, so a quick double tap opens the address picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CateFragment target = this.target;
    // A null target means unbind already ran, so repeated unbinding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.swipeRefresh = null;
    target.ivFloat = null;
    target.loading = null;
    target.cateBanner = null;
    target.cateActivitys = null;
    target.rvCateRecommend = null;
    target.rvCateNearby = null;

    // The listener holds a reference to the fragment, so it is removed before the view reference
    // is dropped.
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
