/*
 * Binds GoodInfoActivity's views to its fields and sends clicks on seven views to its one
 * onViewClicked handler, then undoes all of this in unbind. The constructor looks up each id under
 * the source view, casts it and assigns it to the target. Each clickable view is also kept in a
 * field of this class so unbind can later remove its listener. unbind may run only once, because
 * target is set to null on the first call and the second call fails its null check.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class GoodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, and that null marks the
   * bindings as already cleared.
   */
  private GoodInfoActivity target;

  /**
   * The seven view fields hold every view given a click listener, so unbind can reach it later.
   * Five of them (back, share, collect, shop phone, cart) have no field on the activity.
   */
  private View viewShopName;

  private View viewAddCart;

  private View viewBack;

  private View viewShare;

  private View viewCollect;

  private View viewShopPhone;

  private View viewCart;

  /**
   * Utils throws IllegalStateException when an id is missing or has the wrong type, and the quoted
   * description names the field or method in the message, so the layout and the activity must
   * agree on every id and class.
   */
  public GoodInfoActivity_ViewBinding(final GoodInfoActivity target, View source) {
    this.target = target;

    View view;
    target.imgGood = Utils.findRequiredViewAsType(source, R.id.img_good, "field 'imgGood'", AppCompatImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", AppCompatTextView.class);
    target.tvGooodActive = Utils.findRequiredViewAsType(source, R.id.tv_good_active, "field 'tvGooodActive'", AppCompatTextView.class);
    target.tvGoodOnsale = Utils.findRequiredViewAsType(source, R.id.tv_good_onsale, "field 'tvGoodOnsale'", AppCompatTextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tvGoodMoney'", AppCompatTextView.class);
    target.tvGoodMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_good_money_old, "field 'tvGoodMoneyOld'", AppCompatTextView.class);
    // tv_shop_name is both a bound field and a click source, so it is found untyped first and then
    // cast, and the same instance gets the listener and is kept in viewShopName.
    view = Utils.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName' and method 'onViewClicked'");
    target.tvShopName = Utils.castView(view, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    viewShopName = view;
    // The debouncing listener filters rapid repeat taps. It passes the clicked view on, so
    // onViewClicked can tell the seven sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", AppCompatTextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", AppCompatTextView.class);
    target.tvShelflife = Utils.findRequiredViewAsType(source, R.id.tv_shelflife, "field 'tvShelflife'", AppCompatTextView.class);
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tv_cart_number, "field 'tvCartNumber'", AppCompatTextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", AppCompatTextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.tvZhanwei = Utils.findRequiredViewAsType(source, R.id.tv_zhanwei, "field 'tvZhanwei'", TextView.class);
    target.reUserEvaluate = Utils.findRequiredViewAsType(source, R.id.re_user_evaluate, "field 'reUserEvaluate'", RelativeLayout.class);
    // Add-to-cart follows the same field-plus-click pattern as the shop name.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", AppCompatTextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back is bound only for its click, so no cast or activity field is involved.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "method 'onViewClicked'");
    viewShopPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cart, "method 'onViewClicked'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call stops at
    // the check rather than clearing twice.
    GoodInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer holds views from this layout after unbind.
    target.imgGood = null;
    target.tvGoodName = null;
    target.tvGooodActive = null;
    target.tvGoodOnsale = null;
    target.tvGoodMoney = null;
    target.tvGoodMoneyOld = null;
    target.tvShopName = null;
    target.tvBrand = null;
    target.tvSpecification = null;
    target.tvShelflife = null;
    target.tvCartNumber = null;
    target.tvCollect = null;
    target.ivCollect = null;
    target.recyleview = null;
    target.tvZhanwei = null;
    target.reUserEvaluate = null;
    target.tvAddCart = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // captured target.
    viewShopName.setOnClickListener(null);
    viewShopName = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewShopPhone.setOnClickListener(null);
    viewShopPhone = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
  }
}
