/*
 * Shows one seller's page. It reads sellerId and an optional menuId from the launching Intent,
 * asks ShopInfoPresenter for the seller data, and then, in onShopInfoLoaded, fills the header, the
 * promotion rows and a two-pane menu and goods list. The cart lives in the local LitePal Goods
 * table, filtered by sellerId; the badge, the bottom-sheet cart, the box-fee total and the pay
 * button are all recomputed from those stored rows. Checkout is a chain of callbacks: a pay click
 * calls submitShopCart, the presenter answers with onCartSubmitted, which calls verifyShopCart,
 * and onVerifySuccess opens ConfirmOrderActivity with the verified figures. A sticky EventBus
 * message and an OK result from the goods detail screen both trigger refreshes, and the
 * AppBarLayout offset drives the title bar colours.
 */
package com.quabeza.paopao.ui.activity;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.badgeview.BadgeFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.PowGoodsAdapter;
import com.quabeza.paopao.adapter.ShopInfoGoodsAdapter;
import com.quabeza.paopao.adapter.ShopInfoMenuAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.GoodsMenuSpecDTOBean;
import com.quabeza.paopao.entity.ShopInfoBean;
import com.quabeza.paopao.entity.ShopInfoGoodsBean;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.mvp.contract.ShopInfoContract;
import com.quabeza.paopao.mvp.presenter.ShopInfoPresenter;
import com.quabeza.paopao.utils.PriceCalculator;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.DeliveryResq;
import com.quabeza.paopao.request.ShopCartRequest;
import com.quabeza.paopao.request.ShopInfoResq;
import com.quabeza.paopao.request.ToVerifyShopCartRequest;
import com.quabeza.paopao.view.GlideRoundTransform;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

/**
 * 商家详情页
 */
public class ShopInfoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, ShopInfoContract.ShopInfoView {

    @BindView(R.id.ll_all_evaluate) LinearLayout llAllEvaluate;
    @BindView(R.id.iv_menu_img) ImageView ivMenuImg;
    @BindView(R.id.classfy_recyle) RecyclerView classfyRecyle;
    @BindView(R.id.rv_classify_good) RecyclerView rvClassifyGood;
    @BindView(R.id.tv_select_menu) TextView tvSelectMenu;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    private ShopInfoMenuAdapter menuAdapter;
    private ShopInfoGoodsAdapter goodsAdapter;
    /**
     * Seller key taken from the Intent; every LitePal query here filters Goods rows by it, and it
     * is sent in both the shop-info request and the verify request.
     */
    private String sellerId;
    @BindView(R.id.tv_send_time) TextView tvSendTime;
    @BindView(R.id.tv_shop_phone) TextView tvShopPhone;
    @BindView(R.id.tv_BusinessAddress) TextView tvBusinessAddress;
    @BindView(R.id.tv_BusinessHours) TextView tvBusinessHours;
    @BindView(R.id.tv_score) TextView tvScore;
    @BindView(R.id.tv_comment_num) TextView tvCommentNum;
    @BindView(R.id.iv_shop_log) ImageView ivShopLog;
    @BindView(R.id.iv_send_type) ImageView ivSendType;
    @BindView(R.id.tv_freight_price) TextView tvFreightPrice;
    @BindView(R.id.tv_notice) TextView tvNotice;
    @BindView(R.id.tv_fullCut) TextView tvFullCut;
    @BindView(R.id.tv_go_pay) TextView tvGoPay;
    @BindView(R.id.iv_ad_time) TextView ivAdTime;
    @BindView(R.id.tv_full_give) TextView tvFullGive;
    @BindView(R.id.tv_Store_Phone) LinearLayout tvStorePhone;
    @BindView(R.id.tv_go_shop) TextView tvGoShop;
    @BindView(R.id.title) RelativeLayout title;
    @BindView(R.id.voucher_recyle) RecyclerView voucherRecyle;
    @BindView(R.id.tv_bage) TextView tvBage;
    @BindView(R.id.ll_shop_goods) LinearLayout llShopGoods;
    @BindView(R.id.re_activi) RelativeLayout reActivi;
    @BindView(R.id.iv_goods_num) ImageView ivGoodsNum;
    @BindView(R.id.tv_price) TextView tvPrice;
    /**
     * Whether the promotion list is open. The private onViewClicked() toggles it, and the
     * iv_take_up click forces it to true first so that the toggle always closes the list.
     */
    private boolean expanded = false;
    @BindView(R.id.scroll) ScrollView scroll;
    @BindView(R.id.bottomSheetLayout) BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.iv_take_up) ImageView ivTakeUp;
    @BindView(R.id.iv_activi_down) ImageView ivActiviDown;
    /**
     * Number of promotion rows that bindSellerInfo made visible, from 0 to 5; it sets the height
     * of the opened list and decides whether the expand arrow shows.
     */
    private int activeCount;
    /**
     * Created in showcart, so it is null until the cart sheet has been opened once;
     * refreshCartGoods depends on it.
     */
    private PowGoodsAdapter powGoodsAdapter;
    /**
     * Box-fee label inside the cart sheet, assigned in showcart together with powGoodsAdapter.
     */
    private TextView boxPriceView;
    /**
     * A value of "0" from the server hides the cart bar and shows the closed notice.
     */
    private String shopStatus;
    @BindView(R.id.abl_title) AppBarLayout ablTitle;
    /**
     * Absolute app-bar offset from the previous callback; comparing the new offset with it tells
     * whether the bar is moving toward expanded or toward collapsed.
     */
    private int lastScrollOffset;
    @BindView(R.id.tv_left) ImageView tvLeft;
    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    @BindView(R.id.ll_secKill) LinearLayout llSecKill;
    @BindView(R.id.ll_fullGive) LinearLayout llFullGive;
    @BindView(R.id.ll_fullCut) LinearLayout llFullCut;
    @BindView(R.id.tv_secKill) TextView tvSecKill;
    @BindView(R.id.ll_takeVoucher) LinearLayout llTakeVoucher;
    @BindView(R.id.tv_takeVoucher) TextView tvTakeVoucher;
    @BindView(R.id.ll_voucher) LinearLayout llVoucher;
    @BindView(R.id.ll_active) LinearLayout llActive;
    @BindView(R.id.ll_evaluate) LinearLayout llEvaluate;
    @BindView(R.id.tv_zhekou_1) TextView tvZhekou1;
    @BindView(R.id.tv_zhekou_2) TextView tvZhekou2;
    @BindView(R.id.tv_zhekou_3) TextView tvZhekou3;
    @BindView(R.id.ll_zhekou) LinearLayout llZhekou;
    @BindView(R.id.ll_zhedie) LinearLayout llZhedie;
    @BindView(R.id.ll_cart) LinearLayout llCart;
    /**
     * Static handle set in initView and cleared in onDestroy; it refers to the live screen between
     * those calls and is null otherwise.
     */
    public static ShopInfoActivity instance;
    @BindView(R.id.ll_sleep) TextView llSleep;
    @BindView(R.id.layout_loading) LoadingLayout layoutLoading;

    /**
     * Left-hand menu entries in display order: special offers, hot, recommended, then regular
     * menus. Positions reported by menuAdapter index into this list.
     */
    private List<ShopInfoGoodsBean> menuGoods = new ArrayList<>();
    /**
     * Goods shown for the selected menu. Goods clicks and both sorts index into this list, so it
     * must match what goodsAdapter holds.
     */
    private List<Goods> classifyGoods = new ArrayList<>();
    /**
     * Cart sum at the price actually charged, which is actiPrice where actiType is "1" or "2". It
     * is checked against the minimum order and sent on as goodsPrice.
     */
    private double goodsTotal = 0;
    /**
     * Cart sum at the regular goodsPrice for every row, sent on as activiPrice; its difference
     * from goodsTotal is what activity prices take off.
     */
    private double activiTotal = 0;
    /**
     * Comma-joined full-give activity ids, or "-1" when the seller has none; rebuilt in
     * bindSellerInfo and sent in the verify request.
     */
    private String giveIds = "-1";
    /**
     * Comma-joined full-cut ladder ids, or "-1" when there are none; built the same way as
     * giveIds.
     */
    private String ladderIds = "-1";
    /**
     * "0" means delivery and "1" means pick-up in store. It chooses the minimum-order threshold,
     * is passed to ConfirmOrderActivity, and is reset to "0" afterwards.
     */
    private String supArrival = "0";
    /**
     * Certificate image names from the health permits and the business license, handed to
     * ShopQuaActivity.
     */
    private List<String> certificates = new ArrayList<>();
    /**
     * Optional menu to preselect once the shop data has loaded.
     */
    private String menuId;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.shop_info1;
    }

    @Override
    protected void initView() {
        // The static handle is published before any data arrives.
        instance = this;
        sellerId = getIntent().getStringExtra("sellerId");
        // When this extra is present, onShopInfoLoaded preselects the regular menu with the same
        // id.
        menuId = getIntent().getStringExtra("menuId");
        //显示loading
        layoutLoading.setStatus(4);
        menuAdapter = new ShopInfoMenuAdapter();
        classfyRecyle.setLayoutManager(new LinearLayoutManager(this));
        classfyRecyle.setAdapter(menuAdapter);
        goodsAdapter = new ShopInfoGoodsAdapter(R.layout.item_shopinfo_goods, this);
        // Kept as a field so that a menu change can scroll the goods list back to its top.
        goodsLayoutManager = new LinearLayoutManager(this);
        rvClassifyGood.setLayoutManager(goodsLayoutManager);
        rvClassifyGood.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        // Also re-run from onActivityResult, so returning from the goods detail screen refetches
        // the whole page.
        ShopInfoResq shopInfoResq = new ShopInfoResq();
        shopInfoResq.setSellerId(sellerId);
        String json = new Gson().toJson(shopInfoResq);
        // The JSON is signed by RequestSigner, and the same code string is passed to the presenter
        // alongside the signed value.
        String encode = RequestSigner.sign(json, "22");
        ((ShopInfoPresenter) mPresenter).loadShopInfo(encode, "22");
        // The badge comes from local rows, so it is drawn without waiting for the response.
        upDataMun();
    }

    /**
     * Sums goodsNum over this seller's stored Goods rows. For example, rows with 2 and 3 give a
     * badge of 5. A sum of 0 hides the badge, which also stops the cart icon from opening
     * showcart.
     */
    private void upDataMun() {
        BadgeFactory.create(this);
        List<Goods> find = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);
        int sum = 0;
        for (int i = 0; i < find.size(); i++) {
            sum += find.get(i).getGoodsNum();
        }
        if (sum > 0) {
            tvBage.setText("" + sum);
            tvBage.setVisibility(View.VISIBLE);
        } else {
            tvBage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Both adapters share this activity as their listener; onItemClick tells them apart by
        // adapter type.
        menuAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemClickListener(this);
        /**
         * 标题栏滚动监听事件
         */
        ablTitle.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // verticalOffset 代表的是相对于最大高度时的偏移量
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // With a total range of 300, offsets 0 to 15 count as expanded, 285 to 300 count
                // as collapsed, and anything in between gets a blended colour.
                if (Math.abs(i) <= 15) {
                    LogUtils.d("展开状态", "展开");
                    title.setBackgroundResource(R.color.shop_info_title);
                    // A colour int of 0 has zero alpha, so the title text is invisible while the
                    // bar is expanded.
                    tvTitle.setTextColor(0);
                    tvLeft.setImageResource(R.drawable.icon_left);
                } else if (Math.abs(i) >= totalScrollRange - 15) {
                    //折叠
                    LogUtils.d("展开状态", "折叠");
                    title.setBackgroundResource(R.color.white);
                    tvTitle.setTextColor(Color.BLACK);
                    tvLeft.setImageResource(R.mipmap.icon_back_red);
                } else {
                    // The offset has shrunk since the last callback, so the bar is moving back
                    // toward expanded.
                    if (Math.abs(i) < lastScrollOffset) {
                        int abs = Math.abs(i);
                        // Fraction of the range collapsed; an offset of 150 out of 300 gives 0.5.
                        float v = abs / Float.parseFloat("" + totalScrollRange);
                        LogUtils.d("old", "向下");
                        // Evaluating at 1 - v from white to the title colour gives the same colour
                        // as the upward branch does at v, so a given offset gets the same blend in
                        // either direction.
                        int evaluate = (int) argbEvaluator.evaluate(1 - v, Color.WHITE,
                                ContextCompat.getColor(ShopInfoActivity.this, R.color.shop_info_title));
                        int evaluate1 = (int) argbEvaluator.evaluate(1 - v, Color.BLACK, 0);
                        title.setBackgroundColor(evaluate);
                        tvTitle.setTextColor(evaluate1);
                        //向下退到y <= 110
                        if (abs <= 110) {
                            tvLeft.setImageResource(R.drawable.icon_left);
                        }
                    } else {
                        int abs = Math.abs(i);
                        float v = abs / Float.parseFloat("" + totalScrollRange);
                        LogUtils.d("old", "向上");
                        int evaluate = (int) argbEvaluator.evaluate(v,
                                ContextCompat.getColor(ShopInfoActivity.this, R.color.shop_info_title), Color.WHITE);
                        int evaluate1 = (int) argbEvaluator.evaluate(v, Color.TRANSPARENT, Color.BLACK);
                        title.setBackgroundColor(evaluate);
                        tvTitle.setTextColor(evaluate1);
                        //折叠到y >= 110
                        if (abs >= 110) {
                            tvLeft.setImageResource(R.mipmap.icon_back_red);
                        }
                    }
                }
                // Recorded after all branches so that the next callback compares against this
                // offset.
                lastScrollOffset = Math.abs(i);
            }
        });
    }

    /**
     * Assigned in initView; used only to reset the goods list scroll position.
     */
    private LinearLayoutManager goodsLayoutManager;

    @Override
    public void onShopInfoLoaded(ShopInfoBean shopInfoBean) {
        // Runs on every successful load, including reloads after the goods detail screen returns,
        // which is why the shared lists and id strings are cleared or rebuilt rather than appended
        // to.
        String sellerName = shopInfoBean.getSelfSeller().getSellerName();
        shopStatus = shopInfoBean.getSelfSeller().getShopStatus();
            // "0" replaces the cart bar with the closed notice; any other value, including null,
            // shows the cart.
            if ("0".equals(shopStatus)) {
                llCart.setVisibility(View.GONE);
                llSleep.setVisibility(View.VISIBLE);
            } else {
                llCart.setVisibility(View.VISIBLE);
                llSleep.setVisibility(View.GONE);
            }
        //startPrice 起送价
             startPrice = shopInfoBean.getSelfSeller().getStartPrice();
             // Both thresholds are set before the reProduceTotalPrice call below, which checks the
             // cart total against them.
             startPriceArrival = shopInfoBean.getSelfSeller().getStartPriceArrival();
        // This local shadows the supArrival field. It only decides whether the pick-up button
        // shows and leaves the field unchanged.
        String supArrival = shopInfoBean.getSelfSeller().getSupArrival();
        if ("1".equals(supArrival)) {
            tvGoShop.setVisibility(View.VISIBLE);
        } else {
            tvGoShop.setVisibility(View.GONE);
        }
        //隐藏loading
        layoutLoading.setStatus(0);
        String showImg = shopInfoBean.getSelfSeller().getShowImg();
        // The menu banner loads only when the response names an image.
        if (!TextUtils.isEmpty(showImg)) {
            Glide.with(this)
                    .load(Constants.BASE_IMAGE_URL + showImg)
                    .placeholder(R.drawable.plhold)
                    .into(ivMenuImg);
        }
        bindSellerInfo(shopInfoBean);
        GoodsMenuSpecDTOBean goodsMenuSpecDTO = shopInfoBean.getGoodsMenuSpecDTO();
        //单品特惠,也当成菜单显示
        List<ShopInfoGoodsBean> actiGoodsList = goodsMenuSpecDTO.getActiGoodsList();
        // Cleared first so a reload does not repeat entries; the four groups are then appended in
        // fixed order, and a null or empty group is skipped.
        menuGoods.clear();
        if (actiGoodsList != null && !actiGoodsList.isEmpty() && actiGoodsList.size() > 0) {
            menuGoods.addAll(actiGoodsList);
        }
        //热销 也当商品菜单显示
        List<ShopInfoGoodsBean> hotGoodsMenus = goodsMenuSpecDTO.getHotGoodsMenus();
        if (hotGoodsMenus != null && !hotGoodsMenus.isEmpty() && hotGoodsMenus.size() > 0) {
            menuGoods.addAll(hotGoodsMenus);
        }
        //推荐当成是菜单
        List<ShopInfoGoodsBean> recommendMenus = goodsMenuSpecDTO.getRecommendMenus();
        if (recommendMenus != null && !recommendMenus.isEmpty() && recommendMenus.size() > 0) {
            menuGoods.addAll(recommendMenus);
        }
        //商品菜单
        //这里可能为空
        List<ShopInfoGoodsBean> goodsMenuList = goodsMenuSpecDTO.getGoodsMenuList();
        if (goodsMenuList != null && !goodsMenuList.isEmpty() && goodsMenuList.size() > 0) {
            menuGoods.addAll(goodsMenuList);
        }
        menuAdapter.setNewData(menuGoods);
        // Selects the first entry by default; the menuId search below can override it.
        menuAdapter.setOnItemClick(classfyRecyle, 0);
        menuAdapter.notifyDataSetChanged();
        //计算总价
        reProduceTotalPrice();
        //按传入的菜单ID选中对应菜单
        if (!TextUtils.isEmpty(menuId)) {
            // Only the regular menus are searched for menuId.
            if (goodsMenuList != null && goodsMenuList.size() > 0) {
                for (int i = 0; i < goodsMenuList.size(); i++) {
                    if (menuId.equals(goodsMenuList.get(i).getGoodsMenuId())) {
                        // Regular menus sit at the end of menuGoods, so their offset is the total
                        // minus their count. With 1 offer, 1 hot, 0 recommended and 5 regular
                        // menus (7 entries), a match at i = 2 selects position 7 - 5 + 2 = 4. If
                        // several menus share the id, the last match wins.
                        menuAdapter.setOnItemClick(classfyRecyle, menuGoods.size() - goodsMenuList.size() + i);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //商家分类菜单点击
        if (adapter instanceof ShopInfoMenuAdapter) {
            // Guards the get below for a shop that returned no menus.
            if (menuGoods.isEmpty() || menuGoods.size() == 0) return;
            String menuId = menuGoods.get(position).getGoodsMenuId();
            //此时修改适配器选中的菜单ID
            menuAdapter.selectedMenuId = menuId;
            ShopInfoGoodsBean shopInfoGoodsBean = menuGoods.get(position);
            List<Goods> goodsList = shopInfoGoodsBean.getGoodsList();
            List<Goods> selfActiGoodsList = shopInfoGoodsBean.getSelfActiGoodsList();
            // Regular goods take priority over activity goods; an entry with neither list shows an
            // empty goods list and a count of 0.
            if (goodsList != null && goodsList.size() > 0) {
                classifyGoods = goodsList;
            } else if (selfActiGoodsList != null && selfActiGoodsList.size() > 0) {
                classifyGoods = selfActiGoodsList;
            } else {
                classifyGoods = new ArrayList<>();
            }
            goodsAdapter.setNewData(classifyGoods);
            // The scroll is skipped for an empty list.
            if (classifyGoods.size() > 0) {
                //当更改菜单之后  需要 recycleview 滚到初始位置
                goodsLayoutManager.scrollToPosition(0);
            }
            String goodsMenuName = shopInfoGoodsBean.getGoodsMenuName();
            // A menu named Drinks with 4 goods, for example, shows "Drinks(4)".
            tvSelectMenu.setText(goodsMenuName + "(" + classifyGoods.size() + ")");
            menuAdapter.notifyDataSetChanged();
        } else if (adapter instanceof ShopInfoGoodsAdapter) {
            //商品列表点击
            Intent intent = new Intent(this, GoodInfoActivity.class);
            // position indexes classifyGoods, which is set together with the adapter data,
            // including after a sort.
            Goods goods = classifyGoods.get(position);
            String goodsId = goods.getGoodsId();
            intent.putExtra("goodsId", goodsId);
            // onActivityResult matches request code 123 and reloads the page when the detail
            // screen returns RESULT_OK.
            startActivityForResult(intent, 123);
        }
    }

    /**
     * 视图点击
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.ll_all_evaluate, R.id.tv_Sales_volume, R.id.iv_goods_num, R.id.iv_activi_down, R.id.iv_take_up, R.id.tv_go_pay, R.id.tv_money, R.id.ll_shop_Qualifications, R.id.tv_go_shop, R.id.iv_down})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_all_evaluate) {//查看所有评价
            // An empty token shows the expired-login toast instead of opening the reviews.
            if (!TextUtils.isEmpty(ImApplication.getToken())) {
                Intent intent = new Intent(this, ShopEvaluateActivity.class);
                intent.putExtra("sellerId", sellerId);
                startActivity(intent);
            } else {
                ToastUtils.show(this, "登录过期，请重新登录");
            }
        } else if (id == R.id.iv_goods_num) {
            // The cart sheet opens only while the badge is visible, that is, while this seller has
            // a positive stored quantity.
            if (tvBage.getVisibility() == View.VISIBLE) {
                showcart();
            }
        } else if (id == R.id.iv_take_up) {//收起活动列表
            // Setting expanded first makes the toggle below always take its collapse branch.
            expanded = true;
            onViewClicked();
        } else if (id == R.id.iv_down) {//切换活动列表
            onViewClicked();
        } else if (id == R.id.tv_go_pay) { //去结算
            // supArrival picks the minimum-order threshold and is forwarded in onVerifySuccess,
            // which resets it to "0" after launching the order screen.
            supArrival = "0";
            submitShopCart("1");
        } else if (id == R.id.tv_go_shop) {//支持到店自取  去结算
            supArrival = "1";
            submitShopCart("1");
        } else if (id == R.id.tv_money) {//价格
            sortGoodsByPrice();
        } else if (id == R.id.ll_shop_Qualifications) {//商家资质
            Intent intent1 = new Intent(this, ShopQuaActivity.class);
            // The cast holds because certificates is created as an ArrayList.
            intent1.putStringArrayListExtra("list", (ArrayList<String>) certificates);
            startActivity(intent1);
        } else if (id == R.id.iv_activi_down) {//活动下拉
            onViewClicked();
        } else if (id == R.id.tv_Sales_volume) {
            sortGoodsBySales();
        }
    }

    /**
     * 购物车跳转
     *
     * @param syncFlag 0  不同步 1 同步
     */
    private void submitShopCart(String syncFlag) {
        // Stored coordinates are removed before every checkout.
        SPUtil.getInstance().remove("longitude");
        SPUtil.getInstance().remove("latitude");
        // findAll reads every stored Goods row, not only this seller's; verifyShopCart later
        // filters the rows by sellerId.
        List<Goods> find = DataSupport.findAll(Goods.class);
        String token = ImApplication.getToken();
        ShopCartRequest shopCartRequest = new ShopCartRequest();
        shopCartRequest.setToken(token);
        shopCartRequest.setIntegrateCrm("1");
        // With "1" the local rows are uploaded; any other flag sends an empty list. The flag
        // itself goes out as isSynchronize, and every caller in this class passes "1".
        if ("1".equals(syncFlag)) {
            shopCartRequest.setSelfGoodsList(find);
        } else {
            shopCartRequest.setSelfGoodsList(new ArrayList<Goods>());//不同步直接传个空
        }
        shopCartRequest.setIsSynchronize(syncFlag);
        String json = new Gson().toJson(shopCartRequest);
        String encode = RequestSigner.sign(json, "22");
        ((ShopInfoPresenter) mPresenter).submitShopCart(encode, "22");
    }

    @Override
    public void onCartSubmitted() {
        // Second step of checkout: verification runs only after the presenter reports that the
        // cart upload succeeded.
        verifyShopCart();
    }

    /**
     * 提交验证
     */
    public void verifyShopCart(){
        // Sends this seller's rows together with the give and ladder id strings built in
        // bindSellerInfo; "-1" is sent for a seller without such activities.
        List<Goods> goodsList = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);
        ToVerifyShopCartRequest toVerifyShopCartRequest = new ToVerifyShopCartRequest();
        String token = ImApplication.getToken();
        toVerifyShopCartRequest.setToken(token);
        toVerifyShopCartRequest.setIntegrateCrm("1");
        toVerifyShopCartRequest.setSellerId(sellerId);
        toVerifyShopCartRequest.setGiveIdAllStr(giveIds);
        toVerifyShopCartRequest.setLadderIdAllStr(ladderIds);
        toVerifyShopCartRequest.setSelfGoodsList(goodsList);
        String json1 = new Gson().toJson(toVerifyShopCartRequest);
        String encode1 = RequestSigner.sign(json1, "22");
        ((ShopInfoPresenter) mPresenter).verifyShopCart(encode1, "22");
    }

    @Override
    public void onVerifySuccess(VerifySucessBean verifySucessBeen) {
        // Third step of checkout: fees, discounts, vouchers and the order number come from the
        // verify response, while the cart items are read again from the local rows.
        double deliveryFee = verifySucessBeen.getSelfSellerInfo().getDeliveryFee();
        String totalGift = verifySucessBeen.getSelfSellerInfo().getTotalGift();
        String giveIdStr = verifySucessBeen.getSelfSellerInfo().getGiveIdStr();
        String ladderIdStr = verifySucessBeen.getSelfSellerInfo().getLadderIdStr();
        String totalLadderReduce = verifySucessBeen.getSelfSellerInfo().getTotalLadderReduce();
        double arrivalDiscount = verifySucessBeen.getSelfSellerInfo().getArrivalDiscount();
        List<VerifySucessBean.VoucherListBean> voucherList = verifySucessBeen.getVoucherList();
        String orderNo = verifySucessBeen.getOrderNo();
        List<Goods> goodsList = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);
        Intent intent2 = new Intent(this, ConfirmOrderActivity.class);
        intent2.putExtra("sellerId", sellerId);
        intent2.putExtra("deliveryFee", deliveryFee);
        intent2.putExtra("totalGift", totalGift);
        intent2.putExtra("giveIdStr", giveIdStr);
        intent2.putExtra("totalLadderReduce", totalLadderReduce);
        intent2.putExtra("ladderIdStr", ladderIdStr);
        intent2.putExtra("orderNo", orderNo);
        String sendTime = verifySucessBeen.getSelfSellerInfo().getSendTime();
        intent2.putExtra("sendTime", sendTime);
        intent2.putExtra("voucherList", (Serializable) voucherList);
        // goodsTotal (charged prices) goes out as goodsPrice and activiTotal (regular prices) as
        // activiPrice, both as last computed by reProduceTotalPrice.
        intent2.putExtra("goodsPrice", goodsTotal);
        intent2.putExtra("activiPrice", activiTotal);
        //支持到店自取
        intent2.putExtra("SupArrival", supArrival);
        intent2.putExtra("shopName", verifySucessBeen.getSelfSellerInfo().getSellerName());
        intent2.putExtra("selAddress", verifySucessBeen.getSelfSellerInfo().getSelAddress());
        intent2.putExtra("selLatitude", verifySucessBeen.getSelfSellerInfo().getSelLatitude());
        intent2.putExtra("selLongitude", verifySucessBeen.getSelfSellerInfo().getSelLongitude());
        intent2.putExtra("arrivalTime", verifySucessBeen.getSelfSellerInfo().getArrivalTime());
        intent2.putExtra("userPhone", verifySucessBeen.getSelfSellerInfo().getUserPhone());
        intent2.putExtra("latestTime", verifySucessBeen.getSelfSellerInfo().getLatestTime());
        intent2.putExtra("arrivalDiscount", arrivalDiscount);
        intent2.putExtra("discountReduce", verifySucessBeen.getSelfSellerInfo().getDiscountReduce());
        ArrayList<DeliveryResq.DeliveryList> deliveryLists = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            DeliveryResq.DeliveryList deliveryList = new DeliveryResq.DeliveryList();
            deliveryList.setShopId(goodsList.get(i).getShopId() + "");
            deliveryList.setGoodsId(goodsList.get(i).getGoodsId());
            deliveryList.setGoodsNum(goodsList.get(i).getGoodsNum() + "");
            deliveryList.setSpecId(goodsList.get(i).getGoodsSpecId());
            deliveryList.setSpecName(goodsList.get(i).getGoodsSpecName());
            deliveryList.setFeature(goodsList.get(i).getFeature());
            // Single pay price = price x quantity + quantity x meal-box price. For example, price
            // 12.5, quantity 2 and box 1 give 25 + 2 = 27.0. Unlike refreshCartGoods, mealBoxNum
            // is not applied here, and a null or non-numeric meal-box price throws.
            double multiply = PriceCalculator.multiply(goodsList.get(i).getGoodsPrice(), goodsList.get(i).getGoodsNum());
            double multiply1 = PriceCalculator.multiply(goodsList.get(i).getGoodsNum(), Double.valueOf(goodsList.get(i).getMealBoxPrice()));
            double add = PriceCalculator.add(multiply, multiply1);
            deliveryList.setGoodsSinglePayPrice(add + "");
            deliveryList.setGoodsPrice(goodsList.get(i).getGoodsPrice() + "");
            deliveryList.setActivityPrice(goodsList.get(i).getActiPrice());
            deliveryList.setGoodsActiId(goodsList.get(i).getGoodsActiId());
            deliveryList.setActiType(goodsList.get(i).getActiType());
            deliveryLists.add(deliveryList);
        }
        intent2.putExtra("payGoodsList", ((Serializable) deliveryLists));
        startActivity(intent2);
        // Reset after launching, so later threshold checks use the delivery minimum.
        supArrival = "0";

    }

    /**
     * Builds a fresh sheet view and adapter each time it opens, replacing powGoodsAdapter and
     * boxPriceView.
     */
    private void showcart() {
        View view = LayoutInflater.from(this).inflate(R.layout.cart_pow, null, false);
        bottomSheetLayout.showWithSheetView(view);
        LinearLayout ll_delete = (LinearLayout) view.findViewById(R.id.ll_delete);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties this seller's stored cart. refreshCartGoods then dismisses the sheet
                // because no rows remain, the totals drop to zero, and the main screen badge is
                // updated.
                DataSupport.deleteAll(Goods.class, "sellerId = ?", sellerId);
                tvBage.setVisibility(View.GONE);
                refreshCartGoods();
                reProduceTotalPrice();
                MainActivity.instance.updateCartBadge();
                bottomSheetLayout.dismissSheet();
            }
        });
        AppCompatCheckBox cb_selected = (AppCompatCheckBox) view.findViewById(R.id.cb_selected);
        RecyclerView recyleview = (RecyclerView) view.findViewById(R.id.recyleview);
        LinearLayout ll_supp = (LinearLayout) view.findViewById(R.id.ll_supp);
        boxPriceView = (TextView) view.findViewById(R.id.tv_box_price);
        powGoodsAdapter = new PowGoodsAdapter(R.layout.item_pow, this);
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 3, Color.parseColor("#EEEEEE")));
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.setAdapter(powGoodsAdapter);
        // Fills the list and the box total as soon as the sheet views exist.
        refreshCartGoods();
    }

    /**
     * 动态刷新购物车列表
     */
    public void refreshCartGoods() {
        // Requires showcart to have run, since it writes to powGoodsAdapter and boxPriceView.
        List<Goods> find = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);
        powGoodsAdapter.setNewData(find);
        //刷新菜单和商品列表
        menuAdapter.notifyDataSetChanged();
        goodsAdapter.notifyDataSetChanged();
        // An emptied cart closes the sheet.
        if (find.size() <= 0) {
            bottomSheetLayout.dismissSheet();
        }
        double sumBoxPrice = 0;
        for (int i = 0; i < find.size(); i++) {
            String mealBoxPrice = find.get(i).getMealBoxPrice();
            String mealBoxNum = find.get(i).getMealBoxNum();
            int goodsNum = find.get(i).getGoodsNum();
            // Box fee per row = mealBoxPrice x mealBoxNum, then x goodsNum. For example, 1.5 x 2 =
            // 3.00, and 3 items make 9.0, which is added to the running sum.
            String thisMealBoxPrice = PriceCalculator.multiplyScaled(mealBoxPrice, mealBoxNum, 2);
            double thisBoxPrice = Double.valueOf(thisMealBoxPrice);
            double boxPrice = PriceCalculator.multiply(thisBoxPrice, goodsNum);
            sumBoxPrice = PriceCalculator.add(sumBoxPrice, boxPrice);
            // Set on every row, so the final text holds the full sum; with no rows the label keeps
            // its previous text.
            boxPriceView.setText("¥ " + sumBoxPrice);
        }
    }

    /**
     * Fills the header text, promotions, hours, delivery info, logo, rating and certificates from
     * the seller part of the response, and rebuilds giveIds, ladderIds, activeCount and
     * certificates as shared state used by checkout and the promotion toggle.
     */
    private void bindSellerInfo(ShopInfoBean shopInfoBean) {
        tvTitle.setText(shopInfoBean.getSelfSeller().getSellerName());
        ShopInfoBean.SelfSellerBean selfSeller = shopInfoBean.getSelfSeller();
        ShopInfoBean.SelfSellerBean.SelfActiResultBeanX selfActiResult = selfSeller.getSelfActiResult();
        String discount = selfActiResult.getDiscount();
        String seckill = selfActiResult.getSeckill();
        ShopInfoBean.SelfSellerBean.SelfActiResultBeanX.SelfFullCutBean selfFullCut = selfActiResult.getSelfFullCut();
        String actiDescribe1 = selfFullCut.getActiDescribe();
        ShopInfoBean.SelfSellerBean.SelfActiResultBeanX.SelfGiveBean selfGive = selfActiResult.getSelfGive();
        String actiDescribe = selfGive.getActiDescribe();
        String takeVoucher = selfActiResult.getTakeVoucher();
        //获取活动ID 拼接字符串
        List<ShopInfoBean.SelfSellerBean.SelfActiResultBeanX.SelfGiveBean.SelfActiGiveListBean> selfActiGiveList = selfGive.getSelfActiGiveList();
        // Reset before rebuilding so a reload does not keep ids from an earlier response.
        giveIds = "-1";
        if (selfActiGiveList != null && !selfActiGiveList.isEmpty() && selfActiGiveList.size() > 0) {
            for (int i = 0; i < selfActiGiveList.size(); i++) {
                String activiId = String.valueOf(selfActiGiveList.get(i).getActiGiveId());
                giveIds += "," + activiId;
            }
            // Drops the leading "-1,": ids 5 and 7 build "-1,5,7", which becomes "5,7". An empty
            // or null list leaves "-1".
            giveIds = giveIds.substring(3);
        }
        List<ShopInfoBean.SelfSellerBean.SelfActiResultBeanX.SelfFullCutBean.SelfActiLadderListBean> selfActiLadderList = selfFullCut.getSelfActiLadderList();
        ladderIds = "-1";
        if (selfActiLadderList != null && !selfActiLadderList.isEmpty() && selfActiLadderList.size() > 0) {
            for (int i = 0; i < selfActiLadderList.size(); i++) {
                String activiId = String.valueOf(selfActiLadderList.get(i).getActiLadderId());
                ladderIds += "," + activiId;
            }
            // Same trimming as for giveIds: "-1,3" becomes "3".
            ladderIds = ladderIds.substring(3);
        }
        // Counts the promotion rows that end up visible; each non-empty text below adds one.
        activeCount = 0;
        if (!TextUtils.isEmpty(discount)) {
            activeCount += 1;
            llZhekou.setVisibility(View.VISIBLE);
            // Up to three comma-separated discount texts fill the three labels; any further parts
            // are not shown.
            if (discount.contains(",")) {
                String[] split = discount.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        tvZhekou1.setText(split[i]);
                    } else if (i == 1) {
                        tvZhekou2.setText(split[i]);
                    } else if (i == 2) {
                        tvZhekou3.setText(split[i]);
                    }
                }
            } else {
                tvZhekou1.setText(discount);
            }
        } else {
            llZhekou.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(actiDescribe1)) {
            activeCount += 1;
            tvFullCut.setText(actiDescribe1);
            llFullCut.setVisibility(View.VISIBLE);
        } else {
            llFullCut.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(actiDescribe)) {
            activeCount += 1;
            llFullGive.setVisibility(View.VISIBLE);
            tvFullGive.setText(actiDescribe);
        } else {
            llFullGive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(seckill)) {
            activeCount += 1;
            llSecKill.setVisibility(View.VISIBLE);
            tvSecKill.setText(seckill);
        } else {
            llSecKill.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(takeVoucher)) {
            activeCount += 1;
            llTakeVoucher.setVisibility(View.VISIBLE);
            tvTakeVoucher.setText(takeVoucher);
        } else {
            llTakeVoucher.setVisibility(View.GONE);
        }
        // With one row or none there is nothing to expand, so the arrow is hidden.
        if (activeCount > 1) {
            ivActiviDown.setVisibility(View.VISIBLE);
        } else if (activeCount <= 1) {
            ivActiviDown.setVisibility(View.GONE);
        }
        //营业时间
        String startTime = selfSeller.getStartTime();
        String endTime = selfSeller.getEndTime();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Multiple periods are paired by index: starts "08:00,17:00" and ends "11:00,21:00"
            // give "08:00-11:00,17:00-21:00". startTime decides the count, so endTime needs at
            // least as many parts or the index lookup throws.
            if (startTime.contains(",") || endTime.contains(",")) {
                String[] split = startTime.split(",");
                String[] split1 = endTime.split(",");
                String bussiness = "";
                for (int i = 0; i < split.length; i++) {
                    String bus = split[i] + "-" + split1[i];
                    bussiness += bus + ",";
                }
                // 去掉末尾多余的逗号
                tvBusinessHours.setText("营业时间：" + (bussiness.endsWith(",") ? bussiness.substring(0, bussiness.length() - 1) : bussiness));
            } else {
                tvBusinessHours.setText("营业时间：" + startTime + "-" + endTime);
            }
        }
        //营业地址
        tvBusinessAddress.setText("营业地址：" + selfSeller.getSelAddress());
        //门店电话
        tvShopPhone.setText("门店电话：" + selfSeller.getSellerPhone());
        //标题和店铺名
        tvShopName.setText(selfSeller.getSellerName());
        //配送方式
        String sendWay = selfSeller.getSendWay();
        // Any other sendWay leaves the image as laid out.
        if ("1".equals(sendWay)) {
            Glide.with(ImApplication.getContext()).load(R.drawable.icon_shop_send).into(ivSendType);
        } else if ("2".equals(sendWay)) {
            Glide.with(ImApplication.getContext()).load(R.drawable.icon_lundao_send).into(ivSendType);
        }
        String sendTime = selfSeller.getSendTime();
        ivAdTime.setText(sendTime + "分钟");
        tvFreightPrice.setText("基础运费：" + selfSeller.getDeliveryFee() + "元");
        tvNotice.setText(selfSeller.getNotice());
        String sendStartTime = selfSeller.getSendStartTime();
        String sendEndTime = selfSeller.getSendEndTime();
        String splitTime = "";
        // Same index pairing as the opening hours but joined with "、", and the trailing separator
        // is cut off. sendStartTime is used without a null check, so a null value throws.
        if (sendStartTime.contains(",")) {
            String[] split = sendStartTime.split(",");
            String[] split1 = sendEndTime.split(",");
            for (int i = 0; i < split.length; i++) {
                String tim = split[i] + "-" + split1[i];
                splitTime += tim + "、";
            }
            tvSendTime.setText(splitTime.substring(0, splitTime.length() - 1));
        } else {
            tvSendTime.setText(sendStartTime + "-" + sendEndTime);
        }
        //logo
        Glide.with(this)
                .load(Constants.BASE_IMAGE_URL + selfSeller.getLogo())
                .centerCrop()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(this, 7)})
                .placeholder(R.drawable.plhold)
                .into(ivShopLog);
        //评论
        tvScore.setText(shopInfoBean.getSellerCommResultDTO().getSellerScore());
        tvCommentNum.setText(shopInfoBean.getSellerCommResultDTO().getCommentNum());
        //商家资质
        String healthPermits = selfSeller.getHealthPermits();
        String businessLicense = selfSeller.getBusinessLicense();
        // Cleared first so a reload does not duplicate entries; health permits are added before
        // the business license.
        certificates.clear();
        // A value without commas, including an empty or null one, is added as a single entry.
        if (!TextUtils.isEmpty(healthPermits) && healthPermits.contains(",")) {
            String[] split = healthPermits.split(",");
            for (int i = 0; i < split.length; i++) {
                certificates.add(split[i]);
            }
        } else {
            certificates.add(healthPermits);
        }
        if (!TextUtils.isEmpty(businessLicense) && businessLicense.contains(",")) {
            String[] split = businessLicense.split(",");
            for (int i = 0; i < split.length; i++) {
                certificates.add(split[i]);
            }
        } else {
            certificates.add(businessLicense);
        }
    }

    /**
     * 展开/收起活动列表
     */
    private void onViewClicked() {
        // Toggles the promotion list. Opening sizes llActive to activeCount rows of 22dp (3
        // promotions give 66dp) and hides the goods area; closing shrinks it back to one 22dp row
        // and shows the goods again.
        if (!expanded) {
            scroll.setVisibility(View.VISIBLE);
            expanded = true;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int height = DensityUtils.dp2px(this, 22);
            layoutParams.height = DensityUtils.dp2px(this, activeCount * 22);
            llActive.setLayoutParams(layoutParams);
            llShopGoods.setVisibility(View.GONE);
        } else {
            scroll.setVisibility(View.GONE);
            expanded = false;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int height = DensityUtils.dp2px(this, 22);
            int height1 = DensityUtils.dp2px(this, activeCount * 22);
            layoutParams.height = height;
            llActive.setLayoutParams(layoutParams);
            llShopGoods.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 销量排序
     */
    private void sortGoodsBySales() {
        // Bubble sort by monthly sales, ascending. For example, 30, 5, 12 become 5, 12, 30 after
        // two passes. A null or non-numeric monSales throws NumberFormatException.
        for (int i = 0; i < classifyGoods.size() - 1; i++) {
            for (int j = 0; j < classifyGoods.size() - 1 - i; j++) {
                int intSales = Integer.parseInt(classifyGoods.get(j).getMonSales());
                if (intSales > Integer.parseInt(classifyGoods.get(j + 1).getMonSales())) {
                    String tempChangePri = classifyGoods.get(j).getMonSales();
                    int temp = Integer.parseInt(tempChangePri);
                    Collections.swap(classifyGoods, j, j + 1);
                    String nextChangePrice = classifyGoods.get(j + 1).getMonSales();
                    double itemNext = Integer.parseInt(nextChangePrice);
                }
            }
        }
        // Refreshes the list with the reordered items.
        goodsAdapter.setNewData(classifyGoods);
    }

    /**
     * 价格排序
     */
    private void sortGoodsByPrice() {
        // Also sorts the shared list in place. Each item is compared by its actiPrice when its
        // actiType is "1" or "2", and by its goodsPrice otherwise.
        for (int i = 0; i < classifyGoods.size() - 1; i++) {
            for (int j = 0; j < classifyGoods.size() - 1 - i; j++) {
                if ("1".equals(classifyGoods.get(j).getActiType()) || "2".equals(classifyGoods.get(j).getActiType())) {
                    String priPrice = classifyGoods.get(j).getActiPrice();
                    // Adjacent items are swapped whenever PriceCalculator.compare returns true for
                    // the left price against the right one; as in any bubble sort, each outer pass
                    // shortens the inner range by one from the tail.
                    if (PriceCalculator.compare(priPrice, sortPrice(classifyGoods.get(j + 1)))) {
                        String tempChangePri = classifyGoods.get(j).getActiPrice();
                        double temp = Double.valueOf(tempChangePri);
                        Collections.swap(classifyGoods, j, j + 1);
                        String nextChangePrice = classifyGoods.get(j + 1).getActiPrice();
                        double itemNext = Double.valueOf(nextChangePrice);
                    }
                } else {
                    // The double goodsPrice is turned into a String to match compare's first
                    // parameter.
                    String priPrice = classifyGoods.get(j).getGoodsPrice() + "";
                    if (PriceCalculator.compare(priPrice, sortPrice(classifyGoods.get(j + 1)))) {
                        double temp = classifyGoods.get(j).getGoodsPrice();
                        Collections.swap(classifyGoods, j, j + 1);
                        double itemNext = classifyGoods.get(j + 1).getGoodsPrice();
                    }
                }
            }
        }
        goodsAdapter.setNewData(classifyGoods);
    }

    /**
     * Right-hand price for sortGoodsByPrice, chosen by the same actiType rule as the left-hand
     * side; a null or non-numeric actiPrice throws.
     */
    private double sortPrice(Goods goods) {
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            return Double.valueOf(goods.getActiPrice());
        }
        return goods.getGoodsPrice();
    }

    /**
     * Sticky main-thread subscriber, so a matching event posted before registration is still
     * delivered. Only the "更新商家详情" message reloads the badge and totals, while the pay button is
     * refreshed for every message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goErrand(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        if ("更新商家详情".equals(message)) {
            // Both adapters must exist before they are redrawn.
            if (menuAdapter != null) {
                if (goodsAdapter != null) {
                    menuAdapter.notifyDataSetChanged();
                    goodsAdapter.notifyDataSetChanged();
                }
            }
            upDataMun();
            reProduceTotalPrice();
        }
        //刷新去结算标题
        refreshUIWithPriceExhibition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the goods detail screen, which was started with code 123,
        // triggers a full reload.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            LogUtils.d("TAG", "onActivityResult");
            initData();
        }
    }

    /**
     * The threshold follows supArrival: startPrice for delivery ("0"), startPriceArrival
     * otherwise. When PriceCalculator.compare of the cart total against it returns true, the
     * button turns red and clickable; otherwise it turns grey, shows the minimum (for example
     * "¥20.0元起送") and ignores taps.
     */
    private void refreshUIWithPriceExhibition() {
        if ("0".equals(supArrival)) {
            if (PriceCalculator.compare(String.valueOf(goodsTotal), startPrice)) {
                tvGoPay.setClickable(true);
                tvGoPay.setText("去结算");
                int PointColor = Color.parseColor("#ff3333");
                tvGoPay.setBackgroundColor(PointColor);
            } else {
                tvGoPay.setBackgroundColor(Color.parseColor("#c3c3c3"));
                tvGoPay.setText("¥"+startPrice+"元起送");
                tvGoPay.setClickable(false);
            }
        } else {
            if (PriceCalculator.compare(String.valueOf(goodsTotal), startPriceArrival)) {
                tvGoPay.setClickable(true);
                tvGoPay.setText("去结算");
                int PointColor = Color.parseColor("#ff3333");
                tvGoPay.setBackgroundColor(PointColor);
            } else {
                tvGoPay.setBackgroundColor(Color.parseColor("#c3c3c3"));
                tvGoPay.setText("¥"+startPriceArrival+"元起送");
                tvGoPay.setClickable(false);
            }
        }
    }
    /**
     * Minimum order totals for delivery and for pick-up, set in onShopInfoLoaded; both are 0 until
     * the first response arrives.
     */
    private double startPrice;
    private double startPriceArrival;
    /**
     * 计算购物车商品总价
     */
    private void reProduceTotalPrice() {
        // Both totals restart from zero and are rebuilt from this seller's stored rows. For
        // actiType "1" or "2", the charged total adds actiPrice x quantity and the regular total
        // adds goodsPrice x quantity; other rows add goodsPrice x quantity to both. For example,
        // actiPrice 8, goodsPrice 10 and quantity 2 add 16 and 20.
        goodsTotal = 0;
        activiTotal = 0;
        List<Goods> goodsList = DataSupport.select("*").where("sellerId = ?", sellerId).find(Goods.class);
        for (int i = 0; i < goodsList.size(); i++) {
            if ("1".equals(goodsList.get(i).getActiType()) || "2".equals(goodsList.get(i).getActiType())) {
                Double activiPrice = Double.valueOf(goodsList.get(i).getActiPrice());
                Double actiTotal = PriceCalculator.multiplyScaled(activiPrice, goodsList.get(i).getGoodsNum(), 2);
                double goodsPrice = goodsList.get(i).getGoodsPrice();
                // This local goodsTotal shadows the field, which is why the accumulators are
                // written with an explicit this.
                Double goodsTotal = PriceCalculator.multiplyScaled(goodsPrice, goodsList.get(i).getGoodsNum(), 2);
                this.goodsTotal = PriceCalculator.add(this.goodsTotal, actiTotal);
                this.activiTotal = PriceCalculator.add(this.activiTotal, goodsTotal);
            } else {
                double goodsPrice = goodsList.get(i).getGoodsPrice();
                Double goodsTotal = PriceCalculator.multiplyScaled(goodsPrice, goodsList.get(i).getGoodsNum(), 2);
                this.goodsTotal = PriceCalculator.add(this.goodsTotal, goodsTotal);
                this.activiTotal = PriceCalculator.add(this.activiTotal, goodsTotal);
            }
        }
        // Here goodsTotal is the field, that is, the charged sum.
        tvPrice.setText("¥ " + goodsTotal);
        //刷新去结算按钮
        refreshUIWithPriceExhibition();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 网络连接失败
     */
    @Override
    public void onNetworkError() {
        // Shows the no-network state with a reload button.
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        // The failure code and message are not shown; only the error state and the reload label
        // are set.
        layoutLoading.setStatus(2);
        layoutLoading.setReloadButtonText("重新加载");
    }


    protected ShopInfoPresenter createPresenter() {
        // Every cast of mPresenter in this class expects this ShopInfoPresenter type.
        return new ShopInfoPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static handle stops it from pointing at a destroyed screen.
        instance = null;
    }
}
