/*
 * Shows the logged-in user's cart grouped by seller and starts checkout for one seller's
 * selection. loadCart builds a signed ShopCartRequest and hands it to CartPresenter, which answers
 * through onCartLoaded, showEmptyCart, showNoNetwork or showError. onCartLoaded replaces the
 * LitePal Goods table with the server's goods and rebuilds the adapter. Checkout is two steps:
 * verifyShopCart stores the chosen goods and prices in fields, then onVerifySuccess reads those
 * fields back to fill the ConfirmOrderActivity intent, so verifyShopCart has to run before each
 * verification reply. Pull-to-refresh, reload clicks, login state and EventBus messages re-enter
 * through loadCart or initData.
 */
package com.quabeza.paopao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.CartAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.CartRefreshEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopCartBean;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.mvp.contract.CartContract;
import com.quabeza.paopao.mvp.presenter.CartPresenter;
import com.quabeza.paopao.utils.PriceCalculator;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.DeliveryResq;
import com.quabeza.paopao.request.ShopCartRequest;
import com.quabeza.paopao.request.ToVerifyShopCartRequest;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Serves as the presenter's CartContract view and, through initListener, as listener for the
 * loading layout's login and reload buttons and for pull-to-refresh.
 */
public class CartFragment extends BaseLazyFragment implements CartContract.ShopCartView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_cart)
    RecyclerView rvCart;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.tv_clean_cart)
    TextView tvCleanCart;
    private CartAdapter cartAdapter;
    /**
     * Static reference assigned in initView; it holds the most recently initialized instance.
     */
    public static CartFragment instance;
    /**
     * Set by verifyShopCart and forwarded as the goodsPrice extra in onVerifySuccess; activePrice
     * below follows the same path as activiPrice.
     */
    private Double goodsPrice = 0.00;

    private Double activePrice = 0.00;
    /**
     * The list object handed to each new CartAdapter; onCartLoaded refills it from every server
     * response.
     */
    private List<ShopCartBean.CartSellerListBean> sellerList = new ArrayList<>();
    private boolean hasLoaded = false;
    /**
     * Sent to ConfirmOrderActivity as SupArrival; stays "0" unless setSupArrival is called first.
     */
    private String supArrival = "0";
    private boolean hasSynced = false;
    /**
     * Limits showError to one automatic reload, and every successful onCartLoaded resets it so a
     * later failure can retry once more.
     */
    private boolean errorRetried = false;

    /**
     * The fragment's own copy of the goods being checked out; verifyShopCart fills it and
     * onVerifySuccess turns it into payGoodsList.
     */
    private List<Goods> selectedGoods = new ArrayList<>();

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView() {
        instance = this;
        rvCart.setLayoutManager(new LinearLayoutManager(getContext()));
        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        // If the RecyclerView class has no such private field, the exception is printed and the
        // default fling speed stays.
        try {
            setMaxFlingVelocity(rvCart, 4000);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    /**
     * Seller of the selection being verified; set in verifyShopCart and returned as the sellerId
     * extra.
     */
    private String sellerId;
    private String longitude;
    private String latitude;
    private Boolean firstLoad = true;   // 首次加载

    @Override
    protected void initData() {
        // A stored token leads to a load with "1", which sends the local Goods table along;
        // without a token the layout only shows status 5, the status also used for the
        // not-logged-in error codes.
        if (!TextUtils.isEmpty(ImApplication.getToken()))  // 已登录
        {
            loadCart("1");
        } else {
            layoutLoading.setStatus(5);
        }
    }

    /**
     * Builds a ShopCartRequest for the current token and sends it signed through CartPresenter.
     * With "1" the request carries every locally stored Goods row; with any other value it carries
     * an empty list, so the reloads after an error or a login send no local goods. The loading
     * status appears only on the first call, so later refreshes keep the current content on
     * screen.
     */
    private void loadCart(String isSyncheronize) {
        if (firstLoad)  // 首次加载
        {
            layoutLoading.setStatus(4);
            firstLoad = false;
        }

        // Without a token only the status changes; the block below checks the token again, so no
        // request goes out.
        if (TextUtils.isEmpty(ImApplication.getToken()))  // 未登录
        {
            layoutLoading.setStatus(5);
        }

        longitude = SPUtil.getInstance().getString("longitude");  // 经度
        latitude = SPUtil.getInstance().getString("latitude");  // 纬度

        if (!TextUtils.isEmpty(ImApplication.getToken()))   // 已登录
        {
            List<Goods> goodsList = DataSupport.findAll(Goods.class);
            String token = ImApplication.getToken();
            ShopCartRequest request = new ShopCartRequest();
            request.setToken(token);
            request.setIntegrateCrm("1");
            // Only the exact string "1" sends the stored goods; "0" or any other value sends an
            // empty list.
            if ("1".equals(isSyncheronize)) {
                request.setSelfGoodsList(goodsList);
            } else {
                request.setSelfGoodsList(new ArrayList<Goods>());
            }
            request.setIsSynchronize(isSyncheronize);
            // The request is serialized to JSON, signed, and passed to the presenter together with
            // the same "22" argument given to RequestSigner.
            String json = new Gson().toJson(request);
            String signStr = RequestSigner.sign(json, "22");
            ((CartPresenter) mPresenter).getShopCart(signStr, "22");
        }
    }

    @Override
    protected void initListener() {
        layoutRefresh.setOnRefreshListener(this);
        layoutLoading.setOnLoginListener(this);
        layoutLoading.setOnReloadListener(this);
        // Deletes every local Goods row, then initData reloads with "1", which now sends an empty
        // goods list; the badge and other screens are asked to refresh through three
        // MessageEvents.
        tvCleanCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSupport.deleteAll(Goods.class);
                initData();
                MainActivity.instance.updateCartBadge();
                EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                EventBus.getDefault().post(new MessageEvent("更新首页"));
                EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
            }
        });
    }

    /**
     * Flattens seller, shop and goods levels into one list and makes it the new local Goods table,
     * so the stored cart matches the server after each load. Example: 2 sellers with 1 and 2 shops
     * holding 3, 1 and 2 goods give 6 saved rows. The fragment's sellerList is then refilled and a
     * new CartAdapter is set rather than notifying the old one.
     */
    @Override
    public void onCartLoaded(List<ShopCartBean.CartSellerListBean> sellerList) {
        layoutLoading.setStatus(0);
        errorRetried = false;
        layoutRefresh.refreshComplete();
        List<Goods> goods = new ArrayList<>();
        for (int i = 0; i < sellerList.size(); i++) {
            List<ShopCartBean.CartSellerListBean.ShopListBean> shopList = sellerList.get(i).getShopList();
            for (int j = 0; j < shopList.size(); j++) {
                List<Goods> specGoods = shopList.get(j).getSelfshopCartList();
                for (int k = 0; k < specGoods.size(); k++) {
                    goods.add(specGoods.get(k));
                }
            }
        }
        // Deleting before saving ensures goods no longer returned by the server do not stay in the
        // table.
        DataSupport.deleteAll(Goods.class);
        DataSupport.saveAll(goods);
        if (this.sellerList.size() > 0) {
            this.sellerList.clear();
        }
        this.sellerList.addAll(sellerList);
        cartAdapter = new CartAdapter(getContext(), this.sellerList);
        rvCart.setAdapter(cartAdapter);
        MainActivity.instance.updateCartBadge();
    }

    /**
     * Stores the prices, a copy of the goods and the seller id for onVerifySuccess, then sends a
     * signed ToVerifyShopCartRequest. Empty or null id strings are sent as "-1"; for example
     * giveIdAllStr "" and ladderIdAllStr "7,9" go out as "-1" and "7,9".
     */
    public void verifyShopCart(String sellerId, String giveIdAllStr, String ladderIdAllStr, List<Goods> selectedGoods, double goodsPrice, double activePrice) {
        this.goodsPrice = 0.00;
        this.activePrice = 0.00;
        this.goodsPrice = goodsPrice;
        this.activePrice = activePrice;

        // Copying the elements means later changes to the caller's list do not change what
        // onVerifySuccess builds from.
        this.selectedGoods.clear();
        this.selectedGoods.addAll(selectedGoods);
        this.sellerId = sellerId;
        ToVerifyShopCartRequest request = new ToVerifyShopCartRequest();
        request.setToken(ImApplication.getToken());
        request.setIntegrateCrm("1");
        request.setSellerId(sellerId);
        if (TextUtils.isEmpty(giveIdAllStr)) {
            request.setGiveIdAllStr("-1");
        } else {
            request.setGiveIdAllStr(giveIdAllStr);
        }
        if (TextUtils.isEmpty(ladderIdAllStr)) {
            request.setLadderIdAllStr("-1");
        } else {
            request.setLadderIdAllStr(ladderIdAllStr);
        }
        request.setSelfGoodsList(selectedGoods);
        String json = new Gson().toJson(request);
        String signStr = RequestSigner.sign(json, "22");
        ((CartPresenter) mPresenter).toVerifyShopCart(signStr, "22");
    }

    /**
     * Fills the ConfirmOrderActivity intent from the server's seller info, voucher list and order
     * number plus the values stored by verifyShopCart, so it describes whatever selection was
     * verified last. The voucher list cast to Serializable requires the list returned by the bean
     * to be serializable.
     */
    @Override
    public void onVerifySuccess(VerifySucessBean verifyBean) {

        double deliveryFee = verifyBean.getSelfSellerInfo().getDeliveryFee();
        String totalGift = verifyBean.getSelfSellerInfo().getTotalGift();
        String giveIdStr = verifyBean.getSelfSellerInfo().getGiveIdStr();
        String ladderIdStr = verifyBean.getSelfSellerInfo().getLadderIdStr();
        String ladderTotalReduce = verifyBean.getSelfSellerInfo().getTotalLadderReduce();
        double arrivalDiscount = verifyBean.getSelfSellerInfo().getArrivalDiscount();
        List<VerifySucessBean.VoucherListBean> voucherList = verifyBean.getVoucherList();
        String orderNo = verifyBean.getOrderNo();

        Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("deliveryFee", deliveryFee);
        intent.putExtra("totalGift", totalGift);
        intent.putExtra("giveIdStr", giveIdStr);
        intent.putExtra("totalLadderReduce", ladderTotalReduce);
        intent.putExtra("ladderIdStr", ladderIdStr);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("sendTime", verifyBean.getSelfSellerInfo().getSendTime());
        intent.putExtra("voucherList", (Serializable) voucherList);
        intent.putExtra("goodsPrice", goodsPrice);
        intent.putExtra("activiPrice", activePrice);
        intent.putExtra("SupArrival", supArrival);
        intent.putExtra("shopName", verifyBean.getSelfSellerInfo().getSellerName());
        intent.putExtra("selAddress", verifyBean.getSelfSellerInfo().getSelAddress());
        intent.putExtra("selLatitude", verifyBean.getSelfSellerInfo().getSelLatitude());
        intent.putExtra("selLongitude", verifyBean.getSelfSellerInfo().getSelLongitude());
        intent.putExtra("arrivalTime", verifyBean.getSelfSellerInfo().getArrivalTime());
        intent.putExtra("userPhone", verifyBean.getSelfSellerInfo().getUserPhone());
        intent.putExtra("latestTime", verifyBean.getSelfSellerInfo().getLatestTime());
        intent.putExtra("arrivalDiscount", arrivalDiscount);
        intent.putExtra("discountReduce", verifyBean.getSelfSellerInfo().getDiscountReduce());

        // One DeliveryList per selected goods; the single pay price is unit price times quantity
        // plus meal box price times quantity, combined with PriceCalculator. Example: price 12.5,
        // quantity 2 and box price 1.0 give 25.0 + 2.0 = 27.0.
        List<DeliveryResq.DeliveryList> payGoodsList = new ArrayList<>();
        for (int i = 0; i < selectedGoods.size(); i++) {
            DeliveryResq.DeliveryList deliveryList = new DeliveryResq.DeliveryList();
            deliveryList.setShopId(selectedGoods.get(i).getShopId() + "");
            deliveryList.setGoodsId(selectedGoods.get(i).getGoodsId());
            deliveryList.setGoodsNum(selectedGoods.get(i).getGoodsNum() + "");
            deliveryList.setSpecId(selectedGoods.get(i).getGoodsSpecId());
            deliveryList.setSpecName(selectedGoods.get(i).getGoodsSpecName());
            deliveryList.setFeature(selectedGoods.get(i).getFeature());

            double price = PriceCalculator.multiply(selectedGoods.get(i).getGoodsPrice().doubleValue(), selectedGoods.get(i).getGoodsNum());
            double mealPrice = PriceCalculator.multiply(selectedGoods.get(i).getGoodsNum(), Double.valueOf(selectedGoods.get(i).getMealBoxPrice()).doubleValue());
            // Appending "" turns the double into Java's decimal text, so 27.0 is sent as "27.0".
            deliveryList.setGoodsSinglePayPrice(PriceCalculator.add(price, mealPrice) + "");
            deliveryList.setGoodsPrice(selectedGoods.get(i).getGoodsPrice() + "");

            deliveryList.setActivityPrice(selectedGoods.get(i).getActiPrice());
            deliveryList.setGoodsActiId(selectedGoods.get(i).getGoodsActiId());
            deliveryList.setActiType(selectedGoods.get(i).getActiType());
            payGoodsList.add(deliveryList);
        }
        intent.putExtra("payGoodsList", (Serializable) payGoodsList);

        startActivity(intent);
    }

    /**
     * Only a call made before onVerifySuccess reaches the order screen; otherwise "0" is sent.
     */
    public void setSupArrival(String supArrival) {
        this.supArrival = supArrival;
    }

    /**
     * Status 3 offers a reload button whose click calls onReload, which reruns initData.
     */
    @Override
    public void showNoNetwork() {
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");
    }

    @Override
    public void showError(int code, String msg) {
        // Called first so the pull-to-refresh header stops in every branch below.
        layoutRefresh.refreshComplete();
        // Code 1301 only shows a toast and keeps the current view. Other codes show the error
        // state and reload once until the next successful load.
        if (code == 1002 || code == 1003154)   // 未登录
        {
            layoutLoading.setStatus(5);
        } else if (code == 1301) {
            ToastUtils.show(getActivity(), msg);
        } else {
            // The retry passes "0", so it resends without the local goods; if it fails too,
            // errorRetried is still true and the error status stays.
            layoutLoading.setStatus(2);
            if (!errorRetried) {
                errorRetried = true;
                loadCart("0");
            }
        }
    }

    /**
     * Only a refresh with isRefresh true reloads, using "1" so the local goods are sent.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            loadCart("1");
        }
    }

    @Override
    public void onLogin() {
        startActivity(new Intent(getContext(), RegisterActivity.class));
    }

    /**
     * Going through initData rechecks the token before reloading.
     */
    @Override
    public void onReload() {
        initData();
    }

    /**
     * Unlike onCartLoaded, this leaves the local Goods table, sellerList and adapter unchanged.
     */
    @Override
    public void showEmptyCart() {
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyText("购物车空空如也，快去购物吧");
        MainActivity.instance.updateCartBadge();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    /**
     * loadCart and verifyShopCart cast mPresenter to CartPresenter, so getPresenter must keep
     * returning one.
     */
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    /**
     * Sticky, so a LoginStateEvent posted before registration is still delivered when the fragment
     * registers. A login reloads with "0" and sends no local goods; a logout only shows status 5
     * and leaves the list and table untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.isLogin())  // 登录
        {
            loadCart("0");
        } else {
            layoutLoading.setStatus(5); // 未登录
        }
    }

    /**
     * Reloads with "1" only when the event's refresh flag is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goErrand(CartRefreshEvent cartRefreshEvent) {
        if (cartRefreshEvent.isRefresh()) {
            loadCart("1");  // 刷新购物车
        }
    }

    /**
     * One message string reruns initData with its token check; "cartNotify" only redraws the
     * current adapter and the badge without a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(MessageEvent event) {
        if ("更新购物车".equals(event.getMessage())) {
            initData();
        } else if ("cartNotify".equals(event.getMessage())) {
            cartAdapter.notifyDataSetChanged();
            MainActivity.instance.updateCartBadge();
        }
    }

    //反射设置最大滑动速度
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) throws NoSuchFieldException {
        try {
            // getDeclaredField searches only the runtime class, so for a RecyclerView subclass it
            // throws NoSuchFieldException, which initView catches.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
