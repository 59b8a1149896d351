/*
 * Connects ShopActivity to its layout. The constructor resolves each required view by id, checks
 * it against the field's type and stores it on the activity. For the five clickable views (back,
 * share, submit, bottom bar and collect) it also installs a debounced listener forwarding to
 * onViewClicked. unbind runs once after the constructor, clearing every field and then detaching
 * the five listeners, so a newly bound field has to be added in both places.
 */
package com.quabeza.paopao.ui.cate.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.flyco.tablayout.SlidingTabLayout;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind, which marks the
   * binding as cleared.
   */
  private ShopActivity target;

  /**
   * The five views with click handlers, kept apart from the activity fields so unbind can detach
   * their listeners even after those fields are nulled.
   */
  private View view_ll_collect;
  private View view_iv_share;
  private View view_iv_back;
  private View view_bottom;
  private View view_tvSubmit;

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first looked up as a plain View so it can be both
    // stored here and cast into the activity's field.
    View view;
    // findRequiredViewAsType fails on a missing id or a wrong type, and the quoted text names the
    // field in that error, so every id here must exist in the activity's layout.
    target.vpShop = Utils.findRequiredViewAsType(source, R.id.vp_shop, "field 'vpShop'", ViewPager.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", AppCompatTextView.class);
    target.tvShopStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_start_price, "field 'tvShopStartPrice'", AppCompatTextView.class);
    target.tvShopMsg = Utils.findRequiredViewAsType(source, R.id.tv_shop_msg, "field 'tvShopMsg'", AppCompatTextView.class);
    target.ivActCount = Utils.findRequiredViewAsType(source, R.id.iv_act_count, "field 'ivActCount'", AppCompatImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", AppCompatTextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
    // For views that are both a field and a click target, findRequiredView gets the view and
    // castView checks its type, e.g. iv_back becomes the AppCompatImageView in ivBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view_iv_back = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", AppCompatImageView.class);
    view_iv_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvShopActivity = Utils.findRequiredViewAsType(source, R.id.rv_shop_activity, "field 'rvShopActivity'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", AppCompatTextView.class);
    target.tvCostAll = Utils.findRequiredViewAsType(source, R.id.tvCostAll, "field 'tvCostAll'", AppCompatTextView.class);
    // Submit shares onViewClicked with the other four views, so the activity tells them apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", AppCompatTextView.class);
    view_tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole bottom bar is clickable too, while bottom2 below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view_bottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom2 = Utils.findRequiredViewAsType(source, R.id.bottom2, "field 'bottom2'", LinearLayout.class);
    target.ivIconShop = Utils.findRequiredViewAsType(source, R.id.iv_icon_shop, "field 'ivIconShop'", AppCompatImageView.class);
    target.ivImgShop = Utils.findRequiredViewAsType(source, R.id.iv_img_shop, "field 'ivImgShop'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    view_ll_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity keeps no views after unbinding.
    target.vpShop = null;
    target.appbar = null;
    target.toolbarLayout = null;
    target.tvShopName = null;
    target.tvShopPrice = null;
    target.tvShopStartPrice = null;
    target.tvShopMsg = null;
    target.ivActCount = null;
    target.tabLayout = null;
    target.tvCollect = null;
    target.ivCollect = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.ivShare = null;
    target.rvShopActivity = null;
    target.tvCount = null;
    target.tvCost = null;
    target.tvCostAll = null;
    target.tvSubmit = null;
    target.bottom = null;
    target.bottom2 = null;
    target.ivIconShop = null;
    target.ivImgShop = null;
    target.llCollect = null;

    // Listeners are removed through the stored views, not the activity fields that were just set
    // to null; the removal order differs from the binding order, which has no effect.
    view_ll_collect.setOnClickListener(null);
    view_ll_collect = null;

    view_iv_share.setOnClickListener(null);
    view_iv_share = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    view_bottom.setOnClickListener(null);
    view_bottom = null;

    view_tvSubmit.setOnClickListener(null);
    view_tvSubmit = null;
  }
}
