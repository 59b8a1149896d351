/*
 * Binds fourteen views of a shop list item to the matching CateShopAdapter.ShopViewHolder fields
 * by resource id, and nulls them all again on unbind. Several field names differ from their ids,
 * so each lookup carries its field's name for the error message.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class CateShopAdapter$ShopViewHolder_ViewBinding implements Unbinder {
  private CateShopAdapter.ShopViewHolder target;


  @UiThread
  public CateShopAdapter$ShopViewHolder_ViewBinding(final CateShopAdapter.ShopViewHolder target, View source) {
    this.target = target;

    View view;
    // imgGood comes from iv_goods; a missing id or a view of another class throws with "field
    // 'imgGood'" in the message.
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'imgGood'", AppCompatImageView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", AppCompatTextView.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDeliverway = Utils.findRequiredViewAsType(source, R.id.tv_deliverway, "field 'tvDeliverway'", AppCompatTextView.class);
    target.rbConvenientStoreScore = Utils.findRequiredViewAsType(source, R.id.rb_convenient_store_score, "field 'rbConvenientStoreScore'", SimpleRatingBar.class);
    target.tvShopScore = Utils.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", AppCompatTextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", AppCompatTextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", AppCompatTextView.class);
    target.tvSendScore = Utils.findRequiredViewAsType(source, R.id.tv_send_score, "field 'tvSendScore'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    // rvAct is bound to rv_shop_activity and must be a RecyclerView, since CateShopAdapter sets a
    // layout manager and adapter on it.
    target.rvAct = Utils.findRequiredViewAsType(source, R.id.rv_shop_activity, "field 'rvAct'", RecyclerView.class);
    target.ivActCount = Utils.findRequiredViewAsType(source, R.id.iv_act_count, "field 'ivActCount'", AppCompatImageView.class);
    // layoutCateShop is the container whose height CateShopAdapter resizes to fit the activity
    // rows.
    target.layoutCateShop = Utils.findRequiredViewAsType(source, R.id.layout_cate_shop, "field 'layoutCateShop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CateShopAdapter.ShopViewHolder target = this.target;
    // Clearing target first makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the item's views.
    target.imgGood = null;
    target.tvRest = null;
    target.rlGood = null;
    target.tvName = null;
    target.tvDeliverway = null;
    target.rbConvenientStoreScore = null;
    target.tvShopScore = null;
    target.tvSaleNum = null;
    target.tvDateTime = null;
    target.tvSendScore = null;
    target.tvDistance = null;
    target.rvAct = null;
    target.ivActCount = null;
    target.layoutCateShop = null;
  }
}
