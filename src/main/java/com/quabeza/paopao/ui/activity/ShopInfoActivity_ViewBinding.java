/*
 * Binds the views of a ShopInfoActivity layout to the activity's fields and sends clicks on eleven
 * of them to its onViewClicked method; unbind undoes all of this. The constructor looks up each
 * view in source by id and throws if the id is missing or the view is not of the requested class.
 * The eleven clicked views are also kept in private fields so that unbind can detach their
 * listeners after it has cleared the activity's fields.
 */
package com.quabeza.paopao.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

/**
 * An instance serves one bind: target is non-null from construction until unbind, and a second
 * unbind throws.
 */
public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  /**
   * These views carry a click listener and are held only so unbind can remove it. The last five,
   * from downView to moneyView, have no matching field on the activity, so this holder is the only
   * reference to them.
   */
  private View allEvaluateView;

  private View takeUpView;

  private View activiDownView;

  private View goodsNumView;

  private View goPayView;

  private View goShopView;

  private View downView;

  private View backView;

  private View qualificationsView;

  private View salesVolumeView;

  private View moneyView;

  /**
   * Assignments run from top to bottom. If an id is missing part way through, the exception comes
   * after target is stored and the earlier fields are already set.
   */
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view, and its class argument decides which
    // view type is accepted. Here the view with id tv_shop_name must be a TextView in the layout.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivSendType = Utils.findRequiredViewAsType(source, R.id.iv_send_type, "field 'ivSendType'", ImageView.class);
    target.ivAdTime = Utils.findRequiredViewAsType(source, R.id.iv_ad_time, "field 'ivAdTime'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.ivShopLog = Utils.findRequiredViewAsType(source, R.id.iv_shop_log, "field 'ivShopLog'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvZhekou1 = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_1, "field 'tvZhekou1'", TextView.class);
    target.tvZhekou2 = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_2, "field 'tvZhekou2'", TextView.class);
    target.tvZhekou3 = Utils.findRequiredViewAsType(source, R.id.tv_zhekou_3, "field 'tvZhekou3'", TextView.class);
    target.llZhekou = Utils.findRequiredViewAsType(source, R.id.ll_zhekou, "field 'llZhekou'", LinearLayout.class);
    target.tvFullCut = Utils.findRequiredViewAsType(source, R.id.tv_fullCut, "field 'tvFullCut'", TextView.class);
    target.llFullCut = Utils.findRequiredViewAsType(source, R.id.ll_fullCut, "field 'llFullCut'", LinearLayout.class);
    target.tvFullGive = Utils.findRequiredViewAsType(source, R.id.tv_full_give, "field 'tvFullGive'", TextView.class);
    target.llFullGive = Utils.findRequiredViewAsType(source, R.id.ll_fullGive, "field 'llFullGive'", LinearLayout.class);
    target.tvSecKill = Utils.findRequiredViewAsType(source, R.id.tv_secKill, "field 'tvSecKill'", TextView.class);
    target.llSecKill = Utils.findRequiredViewAsType(source, R.id.ll_secKill, "field 'llSecKill'", LinearLayout.class);
    target.tvTakeVoucher = Utils.findRequiredViewAsType(source, R.id.tv_takeVoucher, "field 'tvTakeVoucher'", TextView.class);
    target.llTakeVoucher = Utils.findRequiredViewAsType(source, R.id.ll_takeVoucher, "field 'llTakeVoucher'", LinearLayout.class);
    target.llActive = Utils.findRequiredViewAsType(source, R.id.ll_active, "field 'llActive'", LinearLayout.class);
    target.reActivi = Utils.findRequiredViewAsType(source, R.id.re_activi, "field 'reActivi'", RelativeLayout.class);
    target.voucherRecyle = Utils.findRequiredViewAsType(source, R.id.voucher_recyle, "field 'voucherRecyle'", RecyclerView.class);
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // For a view that is both a field and a click target, the view is fetched untyped first. The
    // same reference can then be cast into the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_all_evaluate, "field 'llAllEvaluate' and method 'onViewClicked'");
    target.llAllEvaluate = Utils.castView(view, R.id.ll_all_evaluate, "field 'llAllEvaluate'", LinearLayout.class);
    allEvaluateView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v through is what lets the activity tell the sources apart, because every
        // listener in this constructor calls the same onViewClicked.
        target.onViewClicked(v);
      }
    });
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_BusinessHours, "field 'tvBusinessHours'", TextView.class);
    target.tvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_BusinessAddress, "field 'tvBusinessAddress'", TextView.class);
    // The class argument sets the required type, not the field's prefix. The view with id
    // tv_Store_Phone must be a LinearLayout; in the same way ll_sleep must be a TextView and
    // tv_left an ImageView.
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_Store_Phone, "field 'tvStorePhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_take_up, "field 'ivTakeUp' and method 'onViewClicked'");
    target.ivTakeUp = Utils.castView(view, R.id.iv_take_up, "field 'ivTakeUp'", ImageView.class);
    takeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activi_down, "field 'ivActiviDown' and method 'onViewClicked'");
    target.ivActiviDown = Utils.castView(view, R.id.iv_activi_down, "field 'ivActiviDown'", ImageView.class);
    activiDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.classfyRecyle = Utils.findRequiredViewAsType(source, R.id.classfy_recyle, "field 'classfyRecyle'", RecyclerView.class);
    target.rvClassifyGood = Utils.findRequiredViewAsType(source, R.id.rv_classify_good, "field 'rvClassifyGood'", RecyclerView.class);
    target.tvSelectMenu = Utils.findRequiredViewAsType(source, R.id.tv_select_menu, "field 'tvSelectMenu'", TextView.class);
    // ivGoodsNum, tvGoPay and tvGoShop follow the same pattern of field, stored reference and
    // listener. Removing any of these ids from the layout makes binding throw at its lookup.
    view = Utils.findRequiredView(source, R.id.iv_goods_num, "field 'ivGoodsNum' and method 'onViewClicked'");
    target.ivGoodsNum = Utils.castView(view, R.id.iv_goods_num, "field 'ivGoodsNum'", ImageView.class);
    goodsNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tvGoPay' and method 'onViewClicked'");
    target.tvGoPay = Utils.castView(view, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cast fails unless the views at these ids are the LoadingLayout and BottomSheetLayout
    // classes, or subclasses of them.
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheetLayout, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.tvBage = Utils.findRequiredViewAsType(source, R.id.tv_bage, "field 'tvBage'", TextView.class);
    target.ivMenuImg = Utils.findRequiredViewAsType(source, R.id.iv_menu_img, "field 'ivMenuImg'", ImageView.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    target.llSleep = Utils.findRequiredViewAsType(source, R.id.ll_sleep, "field 'llSleep'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ablTitle = Utils.findRequiredViewAsType(source, R.id.abl_title, "field 'ablTitle'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.llShopGoods = Utils.findRequiredViewAsType(source, R.id.ll_shop_goods, "field 'llShopGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    goShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is registered only for clicks. The description names just the method, and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_down, "method 'onViewClicked'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_Qualifications, "method 'onViewClicked'");
    qualificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sales_volume, "method 'onViewClicked'");
    salesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "method 'onViewClicked'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before any other work, so a second call reaches the null check and
    // throws instead of touching the views twice.
    ShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor so the activity no longer refers to views of its
    // old layout. The fields are not restored afterwards, so the activity must not read them after
    // unbind.
    target.tvShopName = null;
    target.ivSendType = null;
    target.ivAdTime = null;
    target.tvFreightPrice = null;
    target.ivShopLog = null;
    target.tvNotice = null;
    target.tvSendTime = null;
    target.tvZhekou1 = null;
    target.tvZhekou2 = null;
    target.tvZhekou3 = null;
    target.llZhekou = null;
    target.tvFullCut = null;
    target.llFullCut = null;
    target.tvFullGive = null;
    target.llFullGive = null;
    target.tvSecKill = null;
    target.llSecKill = null;
    target.tvTakeVoucher = null;
    target.llTakeVoucher = null;
    target.llActive = null;
    target.reActivi = null;
    target.voucherRecyle = null;
    target.llVoucher = null;
    target.tvScore = null;
    target.tvCommentNum = null;
    target.llAllEvaluate = null;
    target.llEvaluate = null;
    target.tvBusinessHours = null;
    target.tvBusinessAddress = null;
    target.tvStorePhone = null;
    target.ivTakeUp = null;
    target.llZhedie = null;
    target.scroll = null;
    target.tvShopPhone = null;
    target.ivActiviDown = null;
    target.classfyRecyle = null;
    target.rvClassifyGood = null;
    target.tvSelectMenu = null;
    target.ivGoodsNum = null;
    target.tvPrice = null;
    target.tvGoPay = null;
    target.layoutLoading = null;
    target.bottomSheetLayout = null;
    target.tvBage = null;
    target.ivMenuImg = null;
    target.llCart = null;
    target.llSleep = null;
    target.tvTitle = null;
    target.ablTitle = null;
    target.title = null;
    target.tvLeft = null;
    target.llShopGoods = null;
    target.tvGoShop = null;

    // Each anonymous listener captures target, so a view that kept its listener would keep the
    // activity reachable. The listener is removed first, and then the holder drops its reference
    // to the view.
    allEvaluateView.setOnClickListener(null);
    allEvaluateView = null;
    takeUpView.setOnClickListener(null);
    takeUpView = null;
    activiDownView.setOnClickListener(null);
    activiDownView = null;
    goodsNumView.setOnClickListener(null);
    goodsNumView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    goShopView.setOnClickListener(null);
    goShopView = null;
    // These five views were never stored on the activity, so their listeners are removed only
    // here.
    downView.setOnClickListener(null);
    downView = null;
    backView.setOnClickListener(null);
    backView = null;
    qualificationsView.setOnClickListener(null);
    qualificationsView = null;
    salesVolumeView.setOnClickListener(null);
    salesVolumeView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;
  }
}
