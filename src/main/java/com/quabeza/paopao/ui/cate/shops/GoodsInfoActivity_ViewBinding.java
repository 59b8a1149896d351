/*
 * Binds the views of a goods-detail screen to fields of a GoodsInfoActivity and wires seven
 * clickable views to its single onViewClicked handler. The constructor finds each view under a
 * source view, casts it to the field's declared type and keeps the clickable ones in private
 * fields. unbind uses those fields to detach the listeners. Construction and unbind both run on
 * the UI thread. unbind may run at most once per instance, and afterwards the activity's bound
 * view fields are null again.
 */
package com.quabeza.paopao.ui.cate.shops;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Implements Unbinder so its owner can release the activity's view references and click listeners
 * through one unbind call.
 */
public class GoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields. The first unbind sets it to null, which
   * is how a second call is detected.
   */
  private GoodsInfoActivity target;

  /**
   * Each of these seven fields keeps one view that was given a click listener, because unbind has
   * to reach those same view objects to remove the listeners.
   */
  private View view2131296555;

  private View view2131297046;

  private View view2131296357;

  private View view2131296580;

  private View view2131296554;

  private View view2131296557;

  private View view2131296581;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // in place when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run through the source view's hierarchy in the order written. A view that is absent,
   * or whose type does not match its field, makes the matching Utils call throw, and the fields
   * after it stay unset.
   */
  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used only in the error message when the view is missing or has the wrong
    // type.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", AppCompatTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", AppCompatTextView.class);
    // Views that need both a field and a click handler are found untyped first and then cast, so
    // the same View object can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.img_add_to_cart, "field 'imgAddToCart' and method 'onViewClicked'");
    target.imgAddToCart = Utils.castView(view, R.id.img_add_to_cart, "field 'imgAddToCart'", AppCompatImageView.class);
    view2131296555 = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession. Every
    // listener here forwards the tapped view, so onViewClicked must tell the seven sources apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.llAddOrRemove = Utils.findRequiredViewAsType(source, R.id.ll_add_or_remove, "field 'llAddOrRemove'", LinearLayout.class);
    target.tvGoodMsg = Utils.findRequiredViewAsType(source, R.id.tv_good_msg, "field 'tvGoodMsg'", AppCompatTextView.class);
    target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tvFeature'", AppCompatTextView.class);
    target.tvMealboxPrice = Utils.findRequiredViewAsType(source, R.id.tv_mealbox_price, "field 'tvMealboxPrice'", AppCompatTextView.class);
    target.tvMinBuy = Utils.findRequiredViewAsType(source, R.id.tv_min_buy, "field 'tvMinBuy'", AppCompatTextView.class);
    target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", AppCompatTextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.imgCart, "field 'imgCart'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvCostAll = Utils.findRequiredViewAsType(source, R.id.tvCostAll, "field 'tvCostAll'", TextView.class);
    target.tvShopStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_start_price, "field 'tvShopStartPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole bottom LinearLayout is clickable, not just a child inside it.
    view = Utils.findRequiredView(source, R.id.bottom, "field 'bottom' and method 'onViewClicked'");
    target.bottom = Utils.castView(view, R.id.bottom, "field 'bottom'", LinearLayout.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.llGoodsProspec = Utils.findRequiredViewAsType(source, R.id.ll_goods_prospec, "field 'llGoodsProspec'", LinearLayout.class);
    target.llGoodsFeature = Utils.findRequiredViewAsType(source, R.id.ll_goods_feature, "field 'llGoodsFeature'", LinearLayout.class);
    target.tvProCount = Utils.findRequiredViewAsType(source, R.id.tv_pro_count, "field 'tvProCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_remove, "field 'imgRemove' and method 'onViewClicked'");
    target.imgRemove = Utils.castView(view, R.id.img_remove, "field 'imgRemove'", AppCompatImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", AppCompatImageView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imgGoodsIcon = Utils.findRequiredViewAsType(source, R.id.img_goods_icon, "field 'imgGoodsIcon'", AppCompatImageView.class);
    target.llProspec = Utils.findRequiredViewAsType(source, R.id.ll_prospec, "field 'llProspec'", LinearLayout.class);
    target.tvSaleState = Utils.findRequiredViewAsType(source, R.id.tv_sale_state, "field 'tvSaleState'", AppCompatTextView.class);
    target.frameAddToCart = Utils.findRequiredViewAsType(source, R.id.frame_add_to_cart, "field 'frameAddToCart'", FrameLayout.class);
    target.bottom2 = Utils.findRequiredViewAsType(source, R.id.bottom2, "field 'bottom2'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The back and share views get a click handler but no activity field, so the only references
    // to them live in the private fields here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onViewClicked'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's references in the same set of fields the constructor filled. It then
   * removes each click listener, so the anonymous listeners, which capture the activity, no longer
   * tie it to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // A second call finds target already null and throws, instead of failing on the nulled view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that the check above catches any later call.
    this.target = null;

    target.tvGoodsName = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.imgAddToCart = null;
    target.tvNum = null;
    target.llAddOrRemove = null;
    target.tvGoodMsg = null;
    target.tvFeature = null;
    target.tvMealboxPrice = null;
    target.tvMinBuy = null;
    target.tvInventory = null;
    target.imgCart = null;
    target.tvCount = null;
    target.tvCost = null;
    target.tvCostAll = null;
    target.tvShopStartPrice = null;
    target.tvSubmit = null;
    target.bottom = null;
    target.tvShopPrice = null;
    target.llGoodsProspec = null;
    target.llGoodsFeature = null;
    target.tvProCount = null;
    target.imgRemove = null;
    target.imgAdd = null;
    target.linearLayout = null;
    target.imgGoodsIcon = null;
    target.llProspec = null;
    target.tvSaleState = null;
    target.frameAddToCart = null;
    target.bottom2 = null;
    target.scrollview = null;

    // All seven view fields are non-null here, since a failed lookup would have thrown out of the
    // constructor.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
