/*
 * Shows one product's detail screen: the goods id comes from the launching intent, and the
 * presenter is asked for the product detail and its favorite state using signed JSON requests.
 * Results arrive in the View callbacks, which fill the page, store the loaded product in goods and
 * set the collected flag. Favorite, cart, dial and share actions all depend on goods, so they do
 * nothing useful until the detail has loaded. The cart is a local LitePal Goods table: adding
 * merges rows by goods id, spec id and property, and the badge shows the sum of goodsNum across
 * all rows. After a cart change, EventBus messages tell other screens to update.
 */
package com.quabeza.paopao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.GoodsInfoAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.CartRefreshEvent;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.GoodsCollectResp;
import com.quabeza.paopao.entity.GoodsDetailResp;
import com.quabeza.paopao.mvp.contract.GoodInfoContract;
import com.quabeza.paopao.mvp.presenter.GoodInfoPresenter;
import com.quabeza.paopao.utils.ActivityHelper;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.PermissionHelper;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CollectReqs;
import com.quabeza.paopao.request.GoodsCollectReqs;
import com.quabeza.paopao.request.GoodsDetailReqs;
import com.quabeza.paopao.ui.dialog.GoodSpecDialog;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

/**
 * Acts as the View side of GoodInfoContract: the presenter built in getPresenter delivers results
 * to onGoodsDetailLoaded, onCollectResult, onCollectSuccess, onCancelCollectSuccess and showError.
 */
@SuppressLint("SetTextI18n")
/**
 * 商品详情
 */

public class GoodInfoActivity extends BaseActivity implements GoodInfoContract.View {

    @BindView(R.id.img_good)
    AppCompatImageView imgGood;
    @BindView(R.id.tv_add_cart)
    AppCompatTextView tvAddCart;
    @BindView(R.id.tv_good_money)
    AppCompatTextView tvGoodMoney;
    @BindView(R.id.tv_good_onsale)
    AppCompatTextView tvGoodOnsale;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.tv_good_name)
    AppCompatTextView tvGoodName;
    @BindView(R.id.tv_brand)
    AppCompatTextView tvBrand;
    @BindView(R.id.tv_specification)
    AppCompatTextView tvSpecification;
    @BindView(R.id.tv_shelflife)
    AppCompatTextView tvShelflife;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.tv_cart_number)
    AppCompatTextView tvCartNumber;
    @BindView(R.id.re_user_evaluate)
    RelativeLayout reUserEvaluate;
    @BindView(R.id.tv_zhanwei)
    TextView tvZhanwei;
    @BindView(R.id.tv_good_money_old)
    AppCompatTextView tvGoodMoneyOld;
    @BindView(R.id.tv_good_active)
    AppCompatTextView tvGooodActive;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    AppCompatTextView tvCollect;

    private GoodsInfoAdapter goodsInfoAdapter;
    private PermissionHelper permissionChecker;

    /**
     * Read from the intent in initData and used by checkCollectStatus; loadGoodsDetail reads the
     * same extra again instead of this field.
     */
    private String goodsId; //商品Id

    /**
     * Drives the ll_collect toggle and is changed only by the collect callbacks, so it mirrors the
     * last server answer rather than the last tap.
     */
    private boolean collected = false;//是否收藏
    /**
     * Stays null until onGoodsDetailLoaded, which is why collect, cancel, cart and share return
     * early while it is null.
     */
    private Goods goods;    //选中的商品
    /**
     * Set from the intent only inside onGoodsDetailLoaded and appended to the share URL, so it
     * stays null if sharing happens before a detail response.
     */
    private String cityCode;
    /**
     * Quantity sent with the detail request; initData always resets it to 1.
     */
    private int num = 1;

    @Override
    protected BasePresenter getPresenter() {
        // Request methods cast mPresenter to GoodInfoPresenter, which holds because this returns
        // createPresenter's GoodInfoPresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        permissionChecker = new PermissionHelper(this);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        num = 1;
        //加载商品详情
        loadGoodsDetail(num);
        // Runs even when the token is empty; the server answer then decides the collect icon.
        checkCollectStatus();
        // The badge comes from the local database, not from the server.
        refreshCartNumber();
        goodsInfoAdapter = new GoodsInfoAdapter(R.layout.item_goods_info, GoodInfoActivity.this);
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 4, Color.parseColor("#EEEEEE")));
        recyleview.setAdapter(goodsInfoAdapter);
        // Nested scrolling is off so the comment list scrolls with its enclosing layout instead of
        // on its own.
        recyleview.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_good_info;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 判断商品是否收藏
     */
    private void checkCollectStatus() {
        GoodsCollectReqs goodsCollectReqs = new GoodsCollectReqs();
        goodsCollectReqs.setToken(ImApplication.getToken());
        goodsCollectReqs.setIntegrateCrm("1");
        goodsCollectReqs.setGoodsId(goodsId);
        String requestJson = new Gson().toJson(goodsCollectReqs);
        // Every request here follows the same steps: build the request object, serialize it with
        // Gson, sign the JSON with "22", then pass the signed string and the same "22" to the
        // presenter.
        String s = RequestSigner.sign(requestJson, "22");
        ((GoodInfoPresenter) mPresenter).getCollectState(s, "22");
    }


    /**
     * 加载商品详情
     *
     * @param num
     */
    private void loadGoodsDetail(int num) {
        GoodsDetailReqs goodsDetailReqs = new GoodsDetailReqs();
        goodsDetailReqs.setGoodsId(getIntent().getStringExtra("goodsId"));
        // The request field is a string, so the int is concatenated to text, e.g. 1 becomes "1".
        goodsDetailReqs.setNum(num + "");
        String requestJson = new Gson().toJson(goodsDetailReqs);
        String s = RequestSigner.sign(requestJson, "22");
        ((GoodInfoPresenter) mPresenter).getGoodsDetail(s, "22");
    }

    /**
     * 刷新购物车显示
     */
    private void refreshCartNumber(){
        // Sums goodsNum over every cart row, e.g. rows holding 2 and 3 give a badge of 5; any
        // result of 0 or less hides the badge.
        Integer num = DataSupport.sum(Goods.class, "goodsNum", int.class);
        if (num > 0){
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(num+"");
        }else {
            tvCartNumber.setVisibility(View.GONE);
        }
    }

    protected GoodInfoPresenter createPresenter() {
        return new GoodInfoPresenter(this);
    }

    @SuppressLint("NewApi")
    @OnClick({R.id.iv_back, R.id.tv_add_cart, R.id.iv_share, R.id.tv_cart, R.id.tv_shop_phone, R.id.ll_collect, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns RESULT_OK, the same result as the hardware back key in onKeyDown.
                setResult(RESULT_OK);
                ActivityHelper.finishActivity(this);
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_collect:
                // An empty token counts as not logged in and opens RegisterActivity instead of
                // toggling the favorite.
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    startActivity(new Intent(this, RegisterActivity.class));
                } else {
                    if (collected) {
                        //已收藏,点击 -> 取消收藏
                        cancelCollect();
                    } else {
                        //未收藏,点击 -> 收藏
                        collectGoods();
                    }
                }
                break;
            case R.id.tv_add_cart:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    addToCart();
                } else {
                    ToastUtils.show(this, "登录过期，请重新登录");
                }
                break;
            case R.id.tv_cart:
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    startActivity(new Intent(this, RegisterActivity.class));
                } else {
                    // Switches the running MainActivity instance to fragment index 3, brings
                    // MainActivity forward and closes this screen.
                    MainActivity.instance.showFragment(3);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
            case R.id.tv_shop_phone:
                // A missing product or empty phone number only shows a toast, so dialPhone is
                // reached only with a non-null goods.
                if (goods == null || TextUtils.isEmpty(goods.getInfoPhone())){
                    ToastUtils.show(ImApplication.getContext(), "商家暂无电话");
                }else{
                    if (permissionChecker.lacksPermission(Manifest.permission.CALL_PHONE)) {
                        //未授予,申请拨打电话权限
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 100);
                    } else {
                        dialPhone();
                    }
                }
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect() {
        if (goods == null) {
            return;
        }
        GoodsCollectReqs goodsCollectReqs = new GoodsCollectReqs();
        goodsCollectReqs.setToken(ImApplication.getToken());
        goodsCollectReqs.setIntegrateCrm("1");
        // Uses the loaded product's id rather than the goodsId field taken from the intent.
        goodsCollectReqs.setGoodsId(goods.getGoodsId());
        String requestJson = new Gson().toJson(goodsCollectReqs);
        String s = RequestSigner.sign(requestJson, "22");
        ((GoodInfoPresenter) mPresenter).cancelCollect(s, "22");
    }

    /**
     * 收藏
     */
    private void collectGoods() {
        if (goods == null) {
            return;
        }
        String s = ImApplication.getToken();
        CollectReqs collectReqs = new CollectReqs();         //关注商品
        collectReqs.setGoodsId(goods.getGoodsId());
        // Unlike cancelCollect, the add request also carries the seller id.
        collectReqs.setSellerId(goods.getSellerId());
        collectReqs.setToken(s);
        collectReqs.setIntegrateCrm("1");
        String requestJson = new Gson().toJson(collectReqs);
        String s1 = RequestSigner.sign(requestJson, "22");
        ((GoodInfoPresenter) mPresenter).addCollect(s1, "22");
    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        //判断购物车是否存在该商品
        //存在,数量加一; 不存在,添加单个商品到购物车
        if (goods == null) {
            return;
        }
        // More than one spec, or a feature containing a comma, means the user must choose, so the
        // dialog takes over; otherwise spec index 0 is used as the only spec.
        if (goods.getGoodsSpecList().size() > 1||goods.getFeature().contains(",")){
            showSpecDialog();
        }else{
            // Looks up the cart row by goods id, spec id and property; updateAll below uses the
            // same three values, so only that row changes.
            List<Goods> find = DataSupport.select("*").where("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                    goods.getGoodsId(), goods.getGoodsSpecList().get(0).getGoodsSpecId(),goods.getGoodsProperty()).find(Goods.class);
            //判断新人限购专区的商品只能买一件
            if (!TextUtils.isEmpty(goods.getIdentify()) && "NZ1111".equals(goods.getIdentify())){
                // New-user items are refused unless Contacts.isNewUser is "1". They are also
                // refused if any cart row has price 0.10 and the same identifier, e.g. a second
                // tap after one such item is already saved is stopped, so at most one fits.
                List<Goods> allGoods = DataSupport.findAll(Goods.class);
                if (TextUtils.isEmpty(Contacts.isNewUser) || !"1".equals(Contacts.isNewUser)){
                    ToastUtils.show(ImApplication.getContext(), "仅新用户可购买新人专享商品");
                    return;
                }
                if (allGoods.size()>0){
                    for (int i = 0; i < allGoods.size(); i++) {
                        if (0.10 == allGoods.get(i).getGoodsPrice() && !TextUtils.isEmpty(allGoods.get(i).getIdentify())
                                && "NZ1111".equals(allGoods.get(i).getIdentify())){
                            ToastUtils.show(ImApplication.getContext(), "新人专享商品限购一件");
                            return;
                        }
                    }
                }
            }
            if (find.size() > 0) {
                // An existing row is copied and its count raised by one, e.g. 2 becomes 3, then
                // written back through updateAll on the matching key.
                Goods g = new Goods(find.get(0));
                g.setGoodsSpecId(goods.getGoodsSpecList().get(0).getGoodsSpecId());
                g.goodsNum++;
                g.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                        goods.getGoodsId(), goods.getGoodsSpecList().get(0).getGoodsSpecId(),goods.getGoodsProperty());
            } else {
                // A new row is built from the loaded product with spec 0's id, its count is
                // incremented from the copy's starting value, and it is saved.
                Goods g = new Goods(goods);
                g.setGoodsSpecId(goods.getGoodsSpecList().get(0).getGoodsSpecId());
                g.goodsNum++;
                g.save();
            }
            // The badge is refreshed first, then three messages let the cart and category screens
            // update their own counts.
            refreshCartNumber();
            //通知购物车更新
            EventBus.getDefault().post(new MessageEvent("更新购物车"));
            //通知修改分类商品数量
            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
            EventBus.getDefault().post(new MessageEvent("classfyNotify"));
        }
    }

    private void showSpecDialog(){
        // The dialog receives the whole product, and choosing a spec happens there.
        GoodSpecDialog dialog = new GoodSpecDialog(this, goods);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100://拨打电话请求码
                // Only CALL_PHONE was requested, so checking the first grant result is enough.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//授予了
                    dialPhone();
                } else {//没有授予
                    ToastUtils.show(ImApplication.getContext(), "拨打电话权限被拒绝，请开启权限");
                }
                break;
            default:
                //不是拨打电话的请求码，调用父类
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goErrand(CartRefreshEvent event){
        // Posted from other screens; the badge is recounted only when the event asks for a
        // refresh.
        if (event.isRefresh()){
            refreshCartNumber();
        }
    }

    private void dialPhone() {
        //拨打电话
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in; it expects goods to be non-null,
        // which both callers check first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:"+goods.getInfoPhone()));
        startActivity(intent);
    }

    @Override
    public void onCollectSuccess(int cancelCollectionResult, String msg) {
        //收藏成功
        ToastUtils.show(this, msg);
        // Sets the same red icon and label as a "1" result in onCollectResult, so later taps
        // cancel.
        ivCollect.setImageResource(R.mipmap.icon_collent_red);
        collected = true;
        tvCollect.setText("已收藏");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onGoodsDetailLoaded(GoodsDetailResp goodsDetailResp) {

        //设置用户评价
        if (goodsDetailResp.getGoodsCommentList() != null && goodsDetailResp.getGoodsCommentList().size() > 0) {
            // The placeholder and the review block are shown only when there is at least one
            // comment, which fills the adapter; otherwise both are hidden and the adapter keeps
            // its old data.
            tvZhanwei.setVisibility(View.VISIBLE);
            reUserEvaluate.setVisibility(View.VISIBLE);
            goodsInfoAdapter.setNewData(goodsDetailResp.getGoodsCommentList());
        } else {
            tvZhanwei.setVisibility(View.GONE);
            reUserEvaluate.setVisibility(View.GONE);
        }

        // Replaces goods on every load; later cart, collect and share actions read this object.
        goods = goodsDetailResp.getSelfGoodsDetails();
        //商品名称
        String goodsName = goods.getGoodsName();
        tvGoodName.setText(goodsName);
        //原价
        Double goodsPrice = goods.getGoodsPrice();
        //活动价
        double activePrice = Double.valueOf(goods.getActiPrice());
        //赋值活动价
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            // Activity types "1" and "2" show the activity price with the original price next to
            // it, e.g. 8.0 and 10.0 appear as "￥8.0" and "￥ 10.0"; other types show only the
            // original price.
            tvGoodMoney.setText("￥" + activePrice);
            tvGoodMoneyOld.setText("￥ " + goodsPrice);
            tvGooodActive.setVisibility(View.VISIBLE);
        } else {
            tvGoodMoney.setText("￥" + goodsPrice);
            tvGooodActive.setVisibility(View.GONE);
        }
        //月销量
        String monSales = goods.getMonSales();
        // The value "-1" is treated like empty and shows nothing; brand and quality below show "无"
        // for "-1".
        if (!TextUtils.isEmpty(monSales) && !"-1".equals(monSales)) {
            tvGoodOnsale.setText("月售" + monSales);
        } else {
            tvGoodOnsale.setText("");
        }
        String shopName = goods.getShopName();
        tvShopName.setText(shopName);
        tvBrand.setText("品        牌：" + (TextUtils.equals(goods.getBrand(), "-1") ? "无" : goods.getBrand()));
        // Minimum purchase and unit are joined with no space, e.g. 500 and g give "500g".
        tvSpecification.setText("商品规格：" + goods.getMinPurchases()+goods.getUnit());
        tvShelflife.setText("保质期限：" + (TextUtils.equals(goods.getQuality(), "-1") ? "无" : goods.getQuality()));

        LogUtils.log("image", Constants.BASE_IMAGE_URL + goods.getImageUrl());
        // The image path from the server is relative and is prefixed with the image base URL.
        Glide.with(this).load(Constants.BASE_IMAGE_URL + goods.getImageUrl()).into(imgGood);
        cityCode = getIntent().getStringExtra("cityCode");
        // Sale state "5" greys the button, changes its text and makes it unclickable; any other
        // state restores red, the normal text and clickability.
        if ("5".equals(goodsDetailResp.getSelfGoodsDetails().getSaleState())){
            tvAddCart.setBackgroundColor(Color.parseColor("#808080"));
            tvAddCart.setText("商店休息中");
            tvAddCart.setClickable(false);
        }else{
            tvAddCart.setBackgroundColor(Color.parseColor("#FF3333"));
            tvAddCart.setText("加入购物车");
            tvAddCart.setClickable(true);
        }
    }

    @Override
    public void onCollectResult(GoodsCollectResp result) {
        // Result "1" marks the product as collected and "2" as not; any other value leaves the
        // icon and flag unchanged.
        if ("1".equals(result.getResult())){
            ivCollect.setImageResource(R.mipmap.icon_collent_red);
            tvCollect.setText("已收藏");
            collected = true;
        }else if ("2".equals(result.getResult())){
            //未收藏
            ivCollect.setImageResource(R.mipmap.icon_collect_gary);
            tvCollect.setText("收藏");
            collected = false;
        }
    }

    @Override
    public void onCancelCollectSuccess() {
        ToastUtils.show(ImApplication.getContext(), "取消收藏");
        collected = false;
        ivCollect.setImageResource(R.mipmap.icon_collect_gary);
        tvCollect.setText("收藏");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back the same as the iv_back button but consumes the key, so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goErrand(MessageEvent messageEvent) {
        // Only the "更新首页" message recounts the badge; other MessageEvent texts are ignored here.
        if ("更新首页".equals(messageEvent.getMessage())){
            refreshCartNumber();
        }
    }

    public void share() {
        if (goods == null) {
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(goods.getShopName());
        // text是分享文本，所有平台都需要这个字段
        oks.setText("“好味”我们来服侍你挑剔的胃");
        //分享网络图片
        oks.setImageUrl(Constants.BASE_IMAGE_URL + "sys/share.png");
        oks.setComment("“好味”我们来服侍你挑剔的胃");
        oks.setSite(getString(R.string.app_name));
        // The FirstLogin flag, false by default, decides the link: when true, every share link
        // points to the download page; otherwise, every link points to the share page with the
        // shop phone and cityCode in the query.
        if ((boolean) SPUtil.get(this,"FirstLogin",false)){
            oks.setTitleUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
            oks.setUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
            oks.setSiteUrl(Constants.BASE_URL + "/uicp/page/mobile/custom/share/download.jsp");
        }else{
            oks.setTitleUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + goods.getInfoPhone() + "&&cityCode=" + cityCode);
            oks.setUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + goods.getInfoPhone() + "&&cityCode=" + cityCode);
            oks.setSiteUrl(Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone=" + goods.getInfoPhone() + "&&cityCode=" + cityCode);
        }

        // 启动分享GUI
        oks.show(this);
    }
}
