/*
 * Shows one shop's page and drives its cart and checkout. Each request builds a JSON body with
 * Gson, encodes it with DeCodeUtil and hands it to ShopPresenter; the presenter then calls back
 * into bindView, the collect-state methods or goCommit. bindView fills the header, the activity
 * list, the images and the bottom bar. It restores this shop's cart from the app-wide
 * ImApplication.cartEntity map into the shared ShoppingCartEntity, which this class observes so
 * that every cart change reruns initTotal. EventBus is registered in initData and unregistered in
 * onDestroy; onBackPressed stores the cart back under the shop id.
 */
package com.quabeza.paopao.ui.cate.shops;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.VPAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.other.ActListBean;
import com.quabeza.paopao.bean.request.CollectReqs;
import com.quabeza.paopao.bean.request.ShopInfoReqs;
import com.quabeza.paopao.bean.request.SubmitGoodsReqs;
import com.quabeza.paopao.bean.response.cate.ActiShopResultBean;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.cate.ShopInfoBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.factory.ShopFactory;
import com.quabeza.paopao.ui.cate.adapter.ShopActivitysAdapter;
import com.quabeza.paopao.ui.cate.commit.CommitOrderActivity;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.GoodFragment;
import com.quabeza.paopao.ui.cate.shops.mvp.ShopContract;
import com.quabeza.paopao.ui.cate.shops.mvp.ShopPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.ActivtiysUtils;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.BottomCartDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

/**
 * Serves as the view for ShopPresenter and as an Observer of the singleton ShoppingCartEntity, so
 * cart changes made anywhere reach update and refresh the totals bar.
 */
public class ShopActivity extends BaseActivity<ShopPresenter> implements ShopContract.View, Observer {


    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.tv_shop_price)
    AppCompatTextView tvShopPrice;
    @BindView(R.id.tv_shop_start_price)
    AppCompatTextView tvShopStartPrice;
    @BindView(R.id.tv_shop_msg)
    AppCompatTextView tvShopMsg;
    @BindView(R.id.iv_act_count)
    AppCompatImageView ivActCount;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    private GoodFragment goodFragment;
    /**
     * Pages for the ViewPager, one per entry in strings, built by ShopFactory from the entry's
     * index.
     */
    private List<Fragment> fragments;
    /**
     * Tab titles; their order fixes the index passed to ShopFactory.createFragment and the order
     * of the tabs.
     */
    private List<String> strings = new ArrayList<>();
    /**
     * One Gson instance reused to serialize the shop-info and submit request bodies.
     */
    private Gson gson = new Gson();
    /**
     * Created in initView; shown and hidden through the presenter's showProgress and hidenProgress
     * callbacks.
     */
    private KProgressHUD kProgressHUD;
    private String shopDesc;

    @BindView(R.id.tv_collect)
    AppCompatTextView tvCollect;
    @BindView(R.id.iv_collect)
    AppCompatImageView ivCollect;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title_name)
    AppCompatTextView tvTitleName;
    @BindView(R.id.iv_share)
    AppCompatImageView ivShare;
    @BindView(R.id.rv_shop_activity)
    RecyclerView rvShopActivity;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvCost)
    AppCompatTextView tvCost;
    @BindView(R.id.tvCostAll)
    AppCompatTextView tvCostAll;
    @BindView(R.id.tvSubmit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottom2)
    LinearLayout bottom2;
    @BindView(R.id.iv_icon_shop)
    AppCompatImageView ivIconShop;
    @BindView(R.id.iv_img_shop)
    AppCompatImageView ivImgShop;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    /**
     * Shop id taken from the intent extra "id"; it goes into every request and is also the key for
     * this shop's saved cart in ImApplication.cartEntity.
     */
    private String id;
    /**
     * Reread from SPUtil before each request rather than cached, so a login done in between is
     * picked up.
     */
    private String token;
    private String logoImage;
    private String shopIcon;
    private String phoneNumber;
    private String cityCode;
    private Intent intent;
    /**
     * Stays null when the response carries no activity result.
     */
    private ActiShopResultBean actiShopResult;
    private String startTime;
    private String endTime;
    private String shopName;
    private ShopInfoBean shopInfo;
    private boolean betweenTime;
    /**
     * Singleton cart; this activity is its observer from initData until onDestroy.
     */
    private ShoppingCartEntity cartEntity;
    /**
     * Number of activity rows counted as the collapsed size; with 3 activities and a size of 1 the
     * expand arrow is shown, with 1 activity it is hidden.
     */
    private int mPageSize = 1;
    /**
     * Minimum order amount; initTotal compares it with the original-price total to decide whether
     * submitting is allowed.
     */
    private double startPrice;
    private double shopPrice;
    /**
     * A value of 0 always shows bottom2 instead of the cart bar, whatever the time of day.
     */
    private int shopStatus;
    /**
     * Only assigned when the response has an ahead-order block; while null, submit finds no ladder
     * and rejects carts with ahead-order items.
     */
    private ActiShopResultBean.AheadOrderBean aheadOrder;

    /**
     * This field, sendMoney and sendTime are reset to -1 or "-1" on each logged-in submit and
     * overwritten by the matching ladder slot, then forwarded to CommitOrderActivity by goCommit.
     */
    private int orderAheadId;
    private double sendMoney;
    private String sendTime;
    private List<ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean> orderAheadLadder1;
    /**
     * Ladder read during the last submit; null when aheadOrder is null.
     */
    private List<ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean> orderAheadLadder;


    @Override
    protected int getContentViewId() {
        // Layout inflated for this screen.
        return R.layout.activity_shop;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        // Not cancellable, so the user cannot dismiss the indicator while a request is running.
        kProgressHUD.setCancellable(false);
        fragments = new ArrayList<>();
        if (goodFragment == null) {
            goodFragment = new GoodFragment();
        }
        // Three titles, so the loop below asks ShopFactory for indexes 0, 1 and 2 and each page
        // lines up with its tab.
        strings.add("选择商品");
        strings.add("评价");
        strings.add("商家");
        for (int i = 0; i < strings.size(); i++) {
            Fragment fragment = ShopFactory.createFragment(i);
            fragments.add(fragment);
        }

    }

    @Override
    protected void initData() {
        // Registering here lets the sticky MapLocation event reach getLocation at once; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        // The presenter's result comes back through bindView, which also sets up the cart for this
        // shop.
        getShopInfo(id);
        // A missing FirstLogin key reads as true (logged out), so the collect state is only
        // fetched for a logged-in user.
        boolean firstLogin = (boolean) SPUtil.getData(ImApplication.getContext(), "FirstLogin", true);
        if (!firstLogin) {
            getCollectInfo();
        }

        cartEntity = ShoppingCartEntity.getInstance();
        // From here on every notification from the cart calls update, which reruns initTotal.
        cartEntity.addObserver(this);
    }

    @Override
    protected void initListener() {
        // The app bar's vertical offset is 0 when fully expanded and grows more negative while
        // collapsing; once it reaches 50dp converted to pixels, the bar switches to dark icons,
        // shows the title and hides the collect button, and it switches back above that point.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= DensityUtils.dp2px(ShopActivity.this, -50)) {
                    ivShare.setImageResource(R.mipmap.icon_sharing_black);
                    ivBack.setImageResource(R.drawable.icon_back_dark);
                    tvTitleName.setVisibility(View.VISIBLE);
                    tvTitleName.setTextColor(Color.parseColor("#000000"));
                    llCollect.setVisibility(View.GONE);
                } else {
                    tvTitleName.setVisibility(View.INVISIBLE);
                    ivShare.setImageResource(R.mipmap.icon_sharing_white);
                    ivBack.setImageResource(R.drawable.icon_back_light);
                    llCollect.setVisibility(View.VISIBLE);
                }
            }
        });
        // Uses the fragments and titles built in initView, so those lists must be filled before
        // this runs.
        VPAdapter adapter = new VPAdapter(getSupportFragmentManager(), fragments, strings, this);
        vpShop.setAdapter(adapter);
        // With three pages, a limit of 2 keeps all of them alive, because no page is more than two
        // steps from another.
        vpShop.setOffscreenPageLimit(2);
        // Bound after the adapter is set, because the tab layout reads its tabs from the pager's
        // adapter.
        tabLayout.setViewPager(vpShop);
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return new ShopPresenter(this);
    }

    @Override
    public void getShopInfo(String id) {
        // The JSON body is encoded by DeCodeUtil with the "22" argument, and the same value is
        // passed to the presenter next to the encoded body.
        String json = gson.toJson(new ShopInfoReqs(id));
        mPresenter.getShopInfo(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    public void getCollectInfo() {
        // A missing token reads as "-1" here; the request is still sent with it.
        token = (String) SPUtil.getData(this, "token", "-1");
        CollectReqs collectReqs = new CollectReqs();
        collectReqs.setShopId(id);
        collectReqs.setToken(token);
        String json = new Gson().toJson(collectReqs);
        String encode = DeCodeUtil.encode(json, "22");
        mPresenter.setShopIsCollect(encode, "22");
    }

    @Override
    public void collectShop() {
        // Logged-out users get a dialog whose positive button opens LoginActivity; nothing is sent
        // to the presenter.
        boolean firstLogin = (boolean) SPUtil.getData(ImApplication.getContext(), "FirstLogin", true);
        if (firstLogin) {
            new AlertDialog.Builder(this).setMessage("您还未登录，是否前往登录")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    goLogin();
                }
            }).show();
        } else {
            // Same request body as getCollectInfo, but it goes to the presenter's collectShop
            // call.
            token = (String) SPUtil.getData(this, "token", "-1");
            CollectReqs collectReqs = new CollectReqs();
            collectReqs.setShopId(id);
            collectReqs.setToken(token);
            String json = new Gson().toJson(collectReqs);
            String encode = DeCodeUtil.encode(json, "22");
            mPresenter.collectShop(encode, "22");
        }
    }

    @Override
    public void bindView(ShopBean dataBean) {
        // Every shop field is copied before the UI is touched, because initTotal and the bar logic
        // below read startPrice, shopPrice, startTime, endTime and shopStatus.
        shopInfo = dataBean.getShopInfo();
        shopName = shopInfo.getShopName();
        shopDesc = shopInfo.getShopDesc();
        startTime = shopInfo.getSendStartTime();
        endTime = shopInfo.getSendEndTime();
        shopStatus = shopInfo.getShopStatus();
        startPrice = shopInfo.getShopStartingprice();
        shopPrice = shopInfo.getShopPrice();
        if (dataBean.getActiShopResult() != null) {
            actiShopResult = dataBean.getActiShopResult();
            // When the activity block has no ahead order, aheadOrder keeps whatever value it
            // already had (null on first load).
            if (actiShopResult.getAheadOrder() != null) {
                aheadOrder = actiShopResult.getAheadOrder();
            }
        }


        tvShopName.setText(shopName);
        tvTitleName.setText(shopName);
        // A null or empty description falls back to the default welcome text after the colon.
        if (TextUtils.isEmpty(shopDesc)) {
            tvShopMsg.setText("：欢迎光临");
        } else {
            tvShopMsg.setText("：" + shopDesc);
        }
        if (dataBean.getActiShopResult() != null) {
            rvShopActivity.setVisibility(View.VISIBLE);
            // The list is built from the activity result and paged by mPageSize; the arrow appears
            // only when there are more entries than the collapsed size.
            List<ActListBean> activityList = ActivtiysUtils.getActivityList(dataBean.getActiShopResult());
            ShopActivitysAdapter shopActivitysAdapter = new ShopActivitysAdapter(activityList, mPageSize);
            rvShopActivity.setLayoutManager(new LinearLayoutManager(this));
            rvShopActivity.setAdapter(shopActivitysAdapter);

            if (activityList.size() <= mPageSize) {
                ivActCount.setVisibility(View.GONE);
            } else {
                ivActCount.setVisibility(View.VISIBLE);
            }

            shopActivitysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Decides the toggle direction from how many rows the adapter shows now: more
                    // than mPageSize means expanded, so it collapses; otherwise it expands. The
                    // arrow icon then follows isOpen.
                    if (shopActivitysAdapter.getItemCount() > mPageSize) {
                        shopActivitysAdapter.setOpen(false);
                    } else {
                        shopActivitysAdapter.setOpen(true);
                    }
                    ivActCount.setImageResource(shopActivitysAdapter.isOpen() ? R.mipmap.icon_arrow_up : R.mipmap.icon_arrow_down);
                    shopActivitysAdapter.notifyDataSetChanged();
                }
            });
        } else {
            ivActCount.setVisibility(View.GONE);
            rvShopActivity.setVisibility(View.GONE);
        }

        // Start-price label; initTotal shows it in place of the submit button while the total is
        // below this amount.
        tvShopStartPrice.setText("￥" + DensityUtils.getRounding(startPrice) + "起送");
        // The logo field may hold several comma-separated paths and only the first is shown; for
        // "a.png,b.png" the loaded path is "a.png".
        if (shopInfo.getLogoImage().contains(",")) {
            String[] split = shopInfo.getLogoImage().split(",");
            logoImage = split[0];
        } else {
            logoImage = shopInfo.getLogoImage();
        }

        // Paths are relative to BASE_IMAGE_URL; the logo is center-cropped with 5dp rounded
        // corners and the placeholder is shown while it loads.
        Glide.with(this).load(Constants.BASE_IMAGE_URL + logoImage)
                .bitmapTransform(new CenterCrop(this), new RoundedCornersTransformation(this, DensityUtils.dp2px(ImApplication.getContext(), 5), 0))
                .dontAnimate().placeholder(R.mipmap.mbitmap).into(ivIconShop);
        // Same first-path rule as the logo, applied to the shop icon.
        if (shopInfo.getShopIcon().contains(",")) {
            String[] split = shopInfo.getShopIcon().split(",");
            shopIcon = split[0];
        } else {
            shopIcon = shopInfo.getShopIcon();
        }
        // The shop icon is drawn blurred with radius 50 as the header background.
        Glide.with(this).load(Constants.BASE_IMAGE_URL + shopIcon)
                .bitmapTransform(new BlurTransformation(this, 50)).placeholder(R.mipmap.mbitmap).into(ivImgShop);


        initTotal();
        // Checks the current time against the delivery window, with both ends in HH:mm form.
        betweenTime = DateUtil.isBetweenTime(startTime, endTime, "HH:mm");
        // The cart bar appears only for a shop whose status is not 0 and only inside the delivery
        // window; in every other case bottom2 is shown.
        if (shopStatus == 0) {
            bottom.setVisibility(View.GONE);
            bottom2.setVisibility(View.VISIBLE);
        } else {
            if (betweenTime) {
                bottom.setVisibility(View.VISIBLE);
                bottom2.setVisibility(View.GONE);
            } else {
                bottom.setVisibility(View.GONE);
                bottom2.setVisibility(View.VISIBLE);
            }
        }

        // Restores the cart saved for this shop id; a shop with no saved cart gets the
        // deduplicating list field below.
        if (ImApplication.cartEntity.containsKey(id)) {
            cartEntity.setList(ImApplication.cartEntity.get(id));
        } else {
            cartEntity.setList(list);
        }
        // Posted as sticky so that subscribers which register after this call still receive the
        // shop data.
        EventBus.getDefault().postSticky(dataBean);
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    @Override
    public void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void isCollected() {
        tvCollect.setText("已收藏");
        ivCollect.setImageResource(R.mipmap.icon_collect_light);
    }

    @Override
    public void unCollected() {
        tvCollect.setText("收藏");
        ivCollect.setImageResource(R.mipmap.icon_collect_dark);
    }

    @Override
    public void showMessege(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Reads shopInfo, which stays null until bindView has run.
     */
    @Override
    public void share() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(shopInfo.getShopName());
        oks.setText("“轮到”我们来服侍你挑剔的胃");
        oks.setImageUrl(Constants.BASE_IMAGE_URL + "sys/share_logo.png");
        oks.setComment("“轮到”我们来服侍你挑剔的胃");
        oks.setSite(getString(R.string.app_name));
        // A missing FirstLogin key reads as true, like the other checks in this class. When logged
        // in, the link is built from phoneNumber and cityCode. Both come from the MapLocation
        // event and stay null until it arrives.
        boolean firstLogin = (boolean) SPUtil.getData(this, "FirstLogin", true);
        if (firstLogin) {
            oks.setTitleUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
            oks.setUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
            oks.setSiteUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
        } else {
            oks.setTitleUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + phoneNumber + "&&cityCode=" + cityCode);
            oks.setUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + phoneNumber + "&&cityCode=" + cityCode);
            oks.setSiteUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + phoneNumber + "&&cityCode=" + cityCode);
        }
        oks.show(this);
    }

    /**
     * An orderAheadId of -1 and a sendTime of "-1" reach CommitOrderActivity when the last submit
     * matched no ahead-order slot.
     */
    @Override
    public void goCommit(OrderNumberBean bean) {
        intent = new Intent(this, CommitOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderNumber", bean);
        intent.putExtras(bundle);
        intent.putExtra("orderAheadId", orderAheadId);
        intent.putExtra("sendMoney", sendMoney);
        intent.putExtra("sendTime", sendTime);
        startActivity(intent);
    }

    /**
     * Sticky delivery on the main thread hands over the last posted location as soon as the
     * activity registers; the phone number falls back to an empty string when none is stored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocation(MapLocation mapLocation) {
        cityCode = mapLocation.getCityCode();
        phoneNumber = (String) SPUtil.getData(this, "phoneNumber", "");
    }

    @OnClick({R.id.ll_collect, R.id.iv_share, R.id.iv_back, R.id.bottom, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                collectShop();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bottom:
                // Tapping the cart bar opens the cart dialog only when the cart holds at least one
                // item.
                if (!cartEntity.getList().isEmpty()) {
                    showCartDialog();
                }
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    private void showCartDialog() {
        // The dialog receives the shared cart list itself.
        BottomCartDialog dialog = new BottomCartDialog(this, cartEntity.getList());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer stops the singleton cart from calling initTotal on a destroyed
        // activity's views.
        cartEntity.deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saves the current list under the shop id so that bindView restores it the next time this
        // shop is opened.
        ImApplication.cartEntity.put(id, cartEntity.getList());
        finish();
    }

    /**
     * Recomputes the bottom bar from the shared cart; bindView calls it, and so does every cart
     * notification through update.
     */
    public void initTotal() {
        int count = cartEntity.getCountAll();


        List<GoodsListBean> list = cartEntity.getList();
        for (GoodsListBean listBean : list) {
            // The struck-through original total is shown as soon as any item has a menu id from
            // 1000004 to 1000008 and the loop stops there; each item without such an id hides it.
            // An empty list leaves it unchanged until the count check below.
            if (listBean.getMenuId() == 1000004 ||
                    listBean.getMenuId() == 1000005 ||
                    listBean.getMenuId() == 1000006 ||
                    listBean.getMenuId() == 1000007 ||
                    listBean.getMenuId() == 1000008) {
                tvCostAll.setVisibility(View.VISIBLE);
                // The strike-through flag is OR-ed into the existing paint flags, so repeated
                // calls keep it set without clearing other flags.
                tvCostAll.getPaint().setFlags(tvCostAll.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            } else {
                tvCostAll.setVisibility(View.GONE);
            }
        }
        if (count == 0) {
            tvCostAll.setVisibility(View.GONE);
        }
        // With items in the cart the delivery fee is stated; with none, a generic fee note is
        // shown and the badge is hidden.
        if (count > 0) {
            tvShopPrice.setText("另需配送费" + shopPrice + "元");
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvShopPrice.setText("配送费以实际为准");
            tvCount.setVisibility(View.GONE);
        }
        tvCount.setText(count + "");
        double money = cartEntity.getMoneyAll();
        tvCost.setText("￥ " + DensityUtils.getRounding(money));
        double moneyOriginalAll = cartEntity.getMoneyOriginalAll();
        tvCostAll.setText("￥ " + DensityUtils.getRounding(moneyOriginalAll));
        // Uses the original-price total, not the discounted one: with a start price of 20, an
        // original total of 18.5 hides submit and shows the start price, while 20 shows submit.
        if (moneyOriginalAll <= 0 || moneyOriginalAll < startPrice) {
            tvSubmit.setVisibility(View.GONE);
            tvShopStartPrice.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            tvShopStartPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        initTotal();
    }

    private void submit() {
        boolean firstLogin = (boolean) SPUtil.getData(ImApplication.getContext(), "FirstLogin", true);
        // Logged-out users get the login dialog and nothing is submitted.
        if (firstLogin) {
            new AlertDialog.Builder(this).setMessage("您还未登录，是否前往登录")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goLogin();
                }
            }).create().show();
        } else {


            // Reset before each attempt so that slot values from an earlier submit are not carried
            // into this order.
            orderAheadId = -1;
            sendMoney = -1;
            sendTime = "-1";
            List<GoodsListBean> list = cartEntity.getList();
            boolean flag = false;
            boolean betweenTime2 = false;
            for (GoodsListBean goodsListBean : list) {
                // Any item with menu id 1000008 requires the current time to fall inside one
                // ahead-order ladder slot; without a ladder no slot matches.
                if (goodsListBean.getMenuId() == 1000008) {
                    flag = true;
                }
            }
            if (flag) {
                // A null aheadOrder gives a null ladder, so no slot matches and the toast below is
                // shown.
                orderAheadLadder = aheadOrder == null ? null : aheadOrder.getOrderAheadLadder();
                if (orderAheadLadder != null)
                for (ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean orderAheadLadderBean : orderAheadLadder) {
                    // Each slot's orderTime is split on "-" into a start and an end such as
                    // "10:00" and "11:00"; the first slot that contains the current time supplies
                    // the id, the fee and the send time.
                    String[] split = orderAheadLadderBean.getOrderTime().split("-");
                    betweenTime2 = DateUtil.isBetweenTime(split[0], split[1], "HH:mm");
                    if (betweenTime2) {
                        orderAheadId = orderAheadLadderBean.getOrderAheadId();
                        sendMoney = orderAheadLadderBean.getSendMoney();
                        sendTime = orderAheadLadderBean.getSendTime();
                        break;
                    }
                }
                // The order is sent only when a slot matched; otherwise the user is told that
                // ahead-order items cannot be bought at this time.
                if (betweenTime2) {
                    token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
                    String json = gson.toJson(new SubmitGoodsReqs(token, id));
                    mPresenter.submit(DeCodeUtil.encode(json, "22"), "22");
                } else {
                    Toast.makeText(ImApplication.getContext(), "该时间段无法购买提前下单的商品", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Carts without ahead-order items are sent right away, and goCommit gets the -1
                // defaults.
                token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
                String json = gson.toJson(new SubmitGoodsReqs(token, id));
                mPresenter.submit(DeCodeUtil.encode(json, "22"), "22");
            }


        }
    }

    /**
     * Used as the cart list for shops with no saved cart; contains and remove match items by
     * menuId plus groupId instead of by object identity, and both scan this same instance through
     * the field.
     */
    private List<GoodsListBean> list = new ArrayList<GoodsListBean>() {

        //为了去重：menuId 与 groupId 都相同即视为已存在
        @Override
        public boolean contains(Object o) {
            GoodsListBean entity = (GoodsListBean) o;
            boolean isExist = false;
            // The loop keeps scanning after a hit; the result is true as soon as any element
            // matches.
            for (GoodsListBean goodsListBean : list) {
                if (entity.getMenuId() == goodsListBean.getMenuId()) {
                    if (entity.getGroupId().equals(goodsListBean.getGroupId())) {
                        isExist = true;
                    }
                }
            }
            return isExist;
        }

        //如果在列表中找到了，则删除,为true  如果没有找到则不进行删除
        @Override
        public boolean remove(Object o) {
            GoodsListBean entity = (GoodsListBean) o;
            boolean flag = false;
            // Removes at most the first match, through the index overload remove(int), which is
            // not this overridden remove(Object).
            for (int i = 0; i < list.size(); i++) {
                if (entity.getMenuId() == list.get(i).getMenuId()) {
                    if (entity.getGroupId().equals(list.get(i).getGroupId())) {
                        list.remove(i);
                        flag = true;
                        return flag;
                    }
                }
            }
            return flag;
        }

    };


}
