/*
 * Fills every view field of a goods row holder from the inflated row and attaches click listeners
 * to the minus and plus buttons. Both listeners forward to the holder's single onClick, which
 * tells the buttons apart by view id. The two clickable views are kept in fields so that unbind
 * can detach their listeners after it nulls the holder's fields. The constructor binds and unbind
 * clears; unbind can run only once, and a second call throws.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class GoodsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GoodsAdapter.ItemViewHolder target;

  /**
   * These references are kept here only so unbind can remove the listeners set in the constructor,
   * because the matching holder fields are nulled before that happens.
   */
  private View view_img_additon;
  private View view_img_minus;

  /**
   * Each lookup throws if its id is missing from source or has the wrong view type, so the row
   * layout must contain every id used here.
   */
  @UiThread
  public GoodsAdapter$ItemViewHolder_ViewBinding(final GoodsAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Reused for the two clickable views. Each one is first fetched untyped, so the same reference
    // can be cast into the holder field, stored and given a listener.
    View view;
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", AppCompatTextView.class);
    target.tvGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_old_price, "field 'tvGoodOldPrice'", AppCompatTextView.class);
    target.ivIconGood = Utils.findRequiredViewAsType(source, R.id.iv_icon_good, "field 'ivIconGood'", AppCompatImageView.class);
    target.tvSelled = Utils.findRequiredViewAsType(source, R.id.tv_selled, "field 'tvSelled'", AppCompatTextView.class);
    target.tvGoodMsg = Utils.findRequiredViewAsType(source, R.id.tv_good_msg, "field 'tvGoodMsg'", AppCompatTextView.class);
    target.tvActivitysDiscount = Utils.findRequiredViewAsType(source, R.id.tv_activitys_discount, "field 'tvActivitysDiscount'", AppCompatTextView.class);
    target.tvActivitysLimit = Utils.findRequiredViewAsType(source, R.id.tv_activitys_limit, "field 'tvActivitysLimit'", AppCompatTextView.class);
    target.llActivitysDiscount = Utils.findRequiredViewAsType(source, R.id.ll_activitys_discount, "field 'llActivitysDiscount'", LinearLayout.class);
    // The description names both the field and the method, so a missing img_minus is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'imgSubtraction' and method 'onClick'");
    target.imgSubtraction = Utils.castView(view, R.id.img_minus, "field 'imgSubtraction'", AppCompatImageView.class);
    view_img_minus = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has finished being dispatched, so a fast double tap changes the cart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCount sits between the minus and plus buttons in binding order, but the order here does
    // not matter because every lookup is independent.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_additon, "field 'imgAdditon' and method 'onClick'");
    target.imgAdditon = Utils.castView(view, R.id.img_additon, "field 'imgAdditon'", AppCompatImageView.class);
    view_img_additon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddOrRemove = Utils.findRequiredViewAsType(source, R.id.ll_add_or_remove, "field 'llAddOrRemove'", LinearLayout.class);
    target.tvProSpec = Utils.findRequiredViewAsType(source, R.id.tv_pro_spec, "field 'tvProSpec'", AppCompatTextView.class);
    target.tvSaleState = Utils.findRequiredViewAsType(source, R.id.tv_sale_state, "field 'tvSaleState'", AppCompatTextView.class);
    target.tvSpecCount = Utils.findRequiredViewAsType(source, R.id.tv_spec_count, "field 'tvSpecCount'", AppCompatTextView.class);
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", FrameLayout.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", AppCompatTextView.class);
    target.tvShopInventory = Utils.findRequiredViewAsType(source, R.id.tv_shop_inventory, "field 'tvShopInventory'", AppCompatTextView.class);
    target.tvInventoryShop = Utils.findRequiredViewAsType(source, R.id.tv_inventory_shop, "field 'tvInventoryShop'", AppCompatTextView.class);
    target.tvInventoryAct = Utils.findRequiredViewAsType(source, R.id.tv_inventory_act, "field 'tvInventoryAct'", AppCompatTextView.class);
    target.tvMinBuy = Utils.findRequiredViewAsType(source, R.id.tv_min_buy, "field 'tvMinBuy'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared so that the lines below can still reach the
    // holder.
    GoodsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvGoodPrice = null;
    target.tvGoodOldPrice = null;
    target.ivIconGood = null;
    target.tvSelled = null;
    target.tvGoodMsg = null;
    target.tvActivitysDiscount = null;
    target.tvActivitysLimit = null;
    target.llActivitysDiscount = null;
    target.imgSubtraction = null;
    target.tvCount = null;
    target.imgAdditon = null;
    target.llAddOrRemove = null;
    target.tvProSpec = null;
    target.tvSaleState = null;
    target.tvSpecCount = null;
    target.layoutGoods = null;
    target.tvSaleTime = null;
    target.tvShopInventory = null;
    target.tvInventoryShop = null;
    target.tvInventoryAct = null;
    target.tvMinBuy = null;

    // Listeners are removed through the saved views, because target.imgAdditon and
    // target.imgSubtraction were already set to null above.
    view_img_additon.setOnClickListener(null);
    view_img_additon = null;

    view_img_minus.setOnClickListener(null);
    view_img_minus = null;
  }
}
