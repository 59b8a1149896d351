/*
 * Shows one goods item's detail page and a cart bar for its shop, and lets the user add it to the
 * cart, share it or start an order. The item and its shop arrive as sticky EventBus events:
 * getGoodsInfo fills the item views through bindData, and getStartPrice stores the shop's prices,
 * status and delivery window. The activity observes the shared ShoppingCartEntity singleton, and
 * initTotal redraws the item counter and the bottom bar from it on every change notification.
 * Submitting checks login and any ahead-order window, encodes a request for the presenter, and
 * goCommit opens CommitOrderActivity with the results.
 */
package com.quabeza.paopao.ui.cate.shops;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.SubmitGoodsReqs;
import com.quabeza.paopao.bean.response.cate.ActiShopResultBean;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.GoodsSpecListBean;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.cate.ShopInfoBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.commit.CommitOrderActivity;
import com.quabeza.paopao.ui.cate.shops.dialog.ManyGroupDialog;
import com.quabeza.paopao.ui.cate.shops.mvp.GoodsInfoContract;
import com.quabeza.paopao.ui.cate.shops.mvp.GoodsInfoPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.BottomCartDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

/**
 * Acts as the MVP view for GoodsInfoPresenter, as a cart Observer and as a click listener for the
 * clear id.
 */
public class GoodsInfoActivity extends BaseActivity<GoodsInfoPresenter> implements GoodsInfoContract.View, Observer, View.OnClickListener {


    @BindView(R.id.img_goods_icon)
    AppCompatImageView imgGoodsIcon;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_start_price)
    TextView tvShopStartPrice;
    @BindView(R.id.tv_sale_state)
    AppCompatTextView tvSaleState;
    @BindView(R.id.tv_pro_count)
    AppCompatTextView tvProCount;
    @BindView(R.id.img_add_to_cart)
    AppCompatImageView imgAddToCart;
    @BindView(R.id.img_remove)
    AppCompatImageView imgRemove;
    @BindView(R.id.img_add)
    AppCompatImageView imgAdd;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.tv_old_price)
    AppCompatTextView tvOldPrice;
    @BindView(R.id.tv_now_price)
    AppCompatTextView tvNowPrice;
    @BindView(R.id.frame_add_to_cart)
    FrameLayout frameAddToCart;
    @BindView(R.id.ll_add_or_remove)
    LinearLayout llAddOrRemove;
    @BindView(R.id.ll_goods_prospec)
    LinearLayout llGoodsProspec;
    @BindView(R.id.ll_prospec)
    LinearLayout llProspec;
    @BindView(R.id.tv_feature)
    AppCompatTextView tvFeature;
    @BindView(R.id.ll_goods_feature)
    LinearLayout llGoodsFeature;
    @BindView(R.id.tv_min_buy)
    AppCompatTextView tvMinBuy;
    @BindView(R.id.tv_inventory)
    AppCompatTextView tvInventory;
    @BindView(R.id.tv_mealbox_price)
    AppCompatTextView tvMealboxPrice;
    @BindView(R.id.tv_good_msg)
    AppCompatTextView tvGoodMsg;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCost)
    TextView tvCost;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvCostAll)
    TextView tvCostAll;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottom2)
    LinearLayout bottom2;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Null until the sticky GoodsListBean arrives; read by bindData, initTotal and every cart
     * click.
     */
    private GoodsListBean item;
    /**
     * Minimum order amount; initTotal compares the cart's original-price total against it to
     * decide whether submit is offered.
     */
    private double startPrice;
    /**
     * Delivery fee, shown in the bottom bar only while the cart holds anything.
     */
    private double shopPrice;
    private int shopId;
    private NumberFormat nf;
    private ShoppingCartEntity cartEntity;
    private String token;
    private KProgressHUD kProgressHUD;
    private Intent intent;
    /**
     * Both flags start true and change only in bindData, and only when sale state is "1". If
     * either is false, the item is added through ManyGroupDialog and shows a count badge instead
     * of the +/- controls.
     */
    private boolean isProSpecEmpty = true;
    private boolean isFeatureEmpty = true;
    /**
     * Set in getStartPrice. Until then the defaults are 0 and false, so initTotal shows bottom2
     * rather than the cart bar.
     */
    private int shopStatus;
    private boolean betweenTime;
    private String startTime;
    private String endTime;
    /**
     * The -1 / "-1" defaults are forwarded to CommitOrderActivity as they are when no ahead-order
     * ladder matches. They are reset to these defaults and set only in submit.
     */
    private int orderAheadId = -1;
    private double sendMoney = -1;
    private String sendTime = "-1";
    /**
     * Stays null unless the ShopBean carries an activity result with an ahead order; submit treats
     * null as no matching window.
     */
    private List<ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean> orderAheadLadder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what delivers the sticky item and shop events posted before this
        // screen opened.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected void initView() {
        // The cart is a singleton shared with other screens, so this observer is removed in
        // onDestroy to stop the singleton from holding this activity.
        cartEntity = ShoppingCartEntity.getInstance();
        cartEntity.addObserver(this);
        // Uses the device's default locale currency, capped at two fraction digits.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        kProgressHUD = new KProgressHUD(this);
        // The user can't dismiss the HUD; only hidenProgress closes it.
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        // Writes the share image in advance; filePath and fileName are set only there and are read
        // by share.
        saveImageViewToSDcard();
    }

    private void bindData() {
        tvGoodsName.setText(item.getProName());
        Glide.with(this).load(Constants.BASE_IMAGE_URL + item.getImageUrl())
                .bitmapTransform(new CenterCrop(this))
                .placeholder(R.mipmap.mbitmap)
                .into(imgGoodsIcon);
        // An activity price of 0 means no discount: the original price becomes the current price
        // and the old-price line is hidden. With an original price of 12 and an activity price of
        // 9.9, the old line shows 12 and the current line shows 9.9.
        if (item.getActiPrice() == 0) {
            tvNowPrice.setText(nf.format(item.getProOriginalPrice()));
            tvOldPrice.setVisibility(View.GONE);
        } else {
            tvOldPrice.setText(nf.format(item.getProOriginalPrice()));
            tvNowPrice.setText(nf.format(item.getActiPrice()));
        }
        // Sale state "1" shows the add-to-cart frame, and "2" shows the sale-state label with all
        // cart controls hidden. Any other value leaves the layout defaults in place.
        if ("1".equals(item.getSaleState())) {
            tvSaleState.setVisibility(View.GONE);
            frameAddToCart.setVisibility(View.VISIBLE);
            llAddOrRemove.setVisibility(View.GONE);
            llGoodsProspec.setVisibility(View.GONE);
            llGoodsFeature.setVisibility(View.GONE);
            // Only a null list counts as empty. An empty non-null list still shows the spec
            // section, with no rows.
            isProSpecEmpty = item.getGoodsSpecList() == null ? true : false;
            isFeatureEmpty = TextUtils.isEmpty(item.getFeature());
            // A spec list or a feature text each hides the +/- controls, because such items must
            // be configured in ManyGroupDialog.
            if (!isProSpecEmpty) {
                llGoodsProspec.setVisibility(View.VISIBLE);
                llAddOrRemove.setVisibility(View.GONE);
                creatTable(item.getGoodsSpecList());
            }
            if (!isFeatureEmpty) {
                llGoodsFeature.setVisibility(View.VISIBLE);
                llAddOrRemove.setVisibility(View.GONE);
                tvFeature.setText(item.getFeature());
            }
        } else if ("2".equals(item.getSaleState())) {
            tvSaleState.setVisibility(View.VISIBLE);
            llAddOrRemove.setVisibility(View.GONE);
            frameAddToCart.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(item.getProDes())) {
            tvGoodMsg.setText("暂无信息");
        } else {
            tvGoodMsg.setText(item.getProDes());
        }
        // Shows the meal-box price and count as "price / count".
        tvMealboxPrice.setText(nf.format(item.getMealBoxPrice()) + " / " + item.getMealBoxNum());
        tvMinBuy.setText(item.getMinPurchases() + "");
        // An inventory of -1 is shown as unlimited; any other value is shown as the number.
        if (item.getInventory() != -1) {
            tvInventory.setText(item.getInventory() + "");
        } else {
            tvInventory.setText("无限");
        }
    }

    /**
     * Appends one inflated row per spec to llProspec without clearing it first. It runs once,
     * because getGoodsInfo unregisters after its first delivery.
     */
    private void creatTable(List<GoodsSpecListBean> proSpecList) {
        for (int i = 0; i < proSpecList.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_table_pro, null);
            // Inflating with a null parent drops the row's root layout params, so full width and
            // wrap height are set explicitly.
            inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llProspec.addView(inflate);
            TextView tvGuige = (TextView) inflate.findViewById(R.id.tv_guige);
            TextView tvPrice = (TextView) inflate.findViewById(R.id.tv_price);
            tvGuige.setText(proSpecList.get(i).getName());
            tvPrice.setText(nf.format(proSpecList.get(i).getPrice()));
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected GoodsInfoPresenter onCreatePresenter() {
        return new GoodsInfoPresenter(this);
    }


    /**
     * The argument is ignored; every cart change recomputes the whole view.
     */
    @Override
    public void update(Observable o, Object arg) {
        initTotal();
    }

    /**
     * Unregistering after the first delivery keeps the sticky item that img_add_to_cart reposts
     * for ManyGroupDialog from rebinding this page and duplicating spec rows. It also stops any
     * later ShopBean deliveries.
     */
    @Subscribe(priority = 2, sticky = true, threadMode = ThreadMode.MAIN)
    public void getGoodsInfo(GoodsListBean item) {
        this.item = item;
        bindData();
        EventBus.getDefault().unregister(this);
        Log.e("111", "getGoodsInfo: 接受了--->>" + item.getProName());
    }

    /**
     * Copies the shop fields and checks the delivery window only once, at delivery time, so
     * staying on the page past the window end does not update it.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void getStartPrice(ShopBean data) {
        ShopInfoBean shopInfo = data.getShopInfo();
        Log.e("111", "getStartPrice: 接受了" + shopInfo.getShopStartingprice());
        Log.e("111", "getStartPrice: 接受了" + shopInfo.getShopPrice());
        if (data.getActiShopResult() != null) {
            if (data.getActiShopResult().getAheadOrder() != null) {
                orderAheadLadder = data.getActiShopResult().getAheadOrder().getOrderAheadLadder();
            }
        }
        startPrice = shopInfo.getShopStartingprice();
        shopId = shopInfo.getId();
        shopPrice = shopInfo.getShopPrice();
        startTime = shopInfo.getSendStartTime();
        endTime = shopInfo.getSendEndTime();
        shopStatus = shopInfo.getShopStatus();

        betweenTime = DateUtil.isBetweenTime(startTime, endTime, "HH:mm");

        // When the shop is closed (status 0) or outside its window, all item cart controls are
        // hidden, whatever sale state bindData applied.
        if (shopStatus == 0 || !betweenTime) {
            tvSaleState.setVisibility(View.GONE);
            llAddOrRemove.setVisibility(View.GONE);
            frameAddToCart.setVisibility(View.GONE);
        }

        tvShopStartPrice.setText("￥" + DensityUtils.getRounding(startPrice) + "起送");
        initTotal();
    }

    public void initTotal() {
        Log.e("111", "initTotal: --->>执行");
        List<GoodsListBean> list = cartEntity.getList();
        // Shows the struck-through original total if any cart item has one of the four listed menu
        // ids, stopping at the first match. For a cart [other, 1000005], the first pass hides it
        // and the second shows it and breaks.
        for (GoodsListBean listBean : list) {
            if (listBean.getMenuId() == 1000004 || listBean.getMenuId() == 1000005 ||listBean.getMenuId() == 1000006 ||listBean.getMenuId() == 1000007) {
                tvCostAll.setVisibility(View.VISIBLE);
                tvCostAll.getPaint().setFlags(tvCostAll.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            } else {
                tvCostAll.setVisibility(View.GONE);
            }
        }
        // With an empty cart the loop never runs, so the hide must be explicit.
        if (list.size() == 0) {
            tvCostAll.setVisibility(View.GONE);
        }

        if (shopStatus != 0 && betweenTime) {
            bottom2.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
            //购物列表物品数量
            int countItem = cartEntity.getCountItem(item);
            if (countItem > 0) {
                // Plain items swap the add button for +/- controls showing their count; spec or
                // feature items keep the add button and show the count on a badge.
                if (isProSpecEmpty && isFeatureEmpty) {
                    imgAddToCart.setVisibility(View.GONE);
                    llAddOrRemove.setVisibility(View.VISIBLE);
                    tvNum.setText(countItem + "");
                } else {
                    tvProCount.setVisibility(View.VISIBLE);
                    tvProCount.setText(countItem + "");
                }
            } else {
                if (isProSpecEmpty && isFeatureEmpty) {
                    imgAddToCart.setVisibility(View.VISIBLE);
                    llAddOrRemove.setVisibility(View.GONE);
                } else {
                    tvProCount.setVisibility(View.GONE);
                }
            }
            int count = cartEntity.getCountAll();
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
            //购物列表 原价总价格
            double moneyOriginalAll = cartEntity.getMoneyOriginalAll();
            tvCostAll.setText("￥ " + DensityUtils.getRounding(moneyOriginalAll));

            // The check uses the original-price total, not the discounted one. With startPrice 20,
            // a total of 18.5 hides submit and shows the start-price label, and a total of 20
            // shows submit.
            if (moneyOriginalAll > 0 && moneyOriginalAll >= startPrice) {
                tvSubmit.setVisibility(View.VISIBLE);
                tvShopStartPrice.setVisibility(View.GONE);
            } else {
                tvSubmit.setVisibility(View.GONE);
                tvShopStartPrice.setVisibility(View.VISIBLE);
            }
        } else {
            // Closed or outside delivery hours: the alternate bar bottom2 replaces the cart bar.
            bottom2.setVisibility(View.VISIBLE);
            bottom.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tvSubmit, R.id.img_share, R.id.img_back, R.id.img_add_to_cart, R.id.img_remove, R.id.bottom, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.bottom:
                // The cart dialog opens only when the cart holds something.
                if (!cartEntity.getList().isEmpty()) {
                    showCartDialog();
                }
                break;
            case R.id.img_add_to_cart:
                // Items with specs or features are reposted as a sticky event and configured in
                // the ManyGroupDialog activity instead of being added directly.
                if (!isProSpecEmpty || !isFeatureEmpty) {
                    EventBus.getDefault().postSticky(item);
                    startActivity(new Intent(this, ManyGroupDialog.class));
                } else {
                    // Plain items use a group id made by appending "0000" to the item id, so id 57
                    // gives "570000". The add, +, and - paths all set the same value.
                    item.setGroupId(item.getId() + "0000");
                    ShoppingCartEntity.getInstance().addGoods(item);
                }
                break;
            case R.id.img_remove:
                item.setGroupId(item.getId() + "0000");
                ShoppingCartEntity.getInstance().removeGoods(item);
                break;
            case R.id.img_add:
                item.setGroupId(item.getId() + "0000");
                ShoppingCartEntity.getInstance().addGoods(item);
                break;
            case R.id.tvSubmit:
                submit();
                break;
        }
    }

    private void showCartDialog() {
        BottomCartDialog dialog = new BottomCartDialog(this, cartEntity.getList());
        dialog.show();
    }


    @Override
    public void submit() {
        // The stored FirstLogin flag defaults to true when absent, so a missing flag also leads to
        // the login prompt.
        if ((boolean) SPUtil.getData(ImApplication.getContext(), "FirstLogin", true)) {
            new AlertDialog.Builder(this)
                    .setMessage("您还未登录，是否前往登录")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            toLogin();
                        }
                    })
                    .create()
                    .show();
        } else {
            // Reset before the scan so ahead-order values from an earlier submit aren't forwarded
            // with this order.
            boolean hasAheadLadder = false;
            orderAheadId = -1;
            sendMoney = -1;
            sendTime = "-1";
            List<GoodsListBean> list = ShoppingCartEntity.getInstance().getList();
            for (GoodsListBean goodsListBean : list) {
                // Any cart item with menu id 1000008 requires a current ahead-order window.
                if (goodsListBean.getMenuId() == 1000008) {
                    hasAheadLadder = true;
                }
            }
            if (hasAheadLadder) {
                boolean betweenTime = false;
                if (orderAheadLadder != null)
                for (ActiShopResultBean.AheadOrderBean.OrderAheadLadderBean orderAheadLadderBean : orderAheadLadder) {
                    // Each ladder's orderTime is split on "-" into start and end, so "10:00-11:30"
                    // gives "10:00" and "11:30". The first ladder whose window contains now
                    // supplies the values goCommit forwards.
                    String[] split = orderAheadLadderBean.getOrderTime().split("-");
                    betweenTime = DateUtil.isBetweenTime(split[0], split[1], "HH:mm");
                    if (betweenTime) {
                        orderAheadId = orderAheadLadderBean.getOrderAheadId();
                        sendMoney = orderAheadLadderBean.getSendMoney();
                        sendTime = orderAheadLadderBean.getSendTime();
                        break;
                    }
                }
                // If orderAheadLadder is null or no window matches, betweenTime stays false and
                // only the toast is shown.
                if (betweenTime) {
                    // The request JSON holds the stored token (empty when absent) and the shop id.
                    // It is encoded by DeCodeUtil with "22", and "22" is also passed to the
                    // presenter.
                    token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
                    String json = new Gson().toJson(
                            new SubmitGoodsReqs(token, String.valueOf(shopId))
                    );
                    mPresenter.submit(DeCodeUtil.encode(json, "22"), "22");
                } else {
                    Toast.makeText(ImApplication.getContext(), "该时间段无法购买提前下单的商品", Toast.LENGTH_SHORT).show();
                }
            } else {
                token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
                String json = new Gson().toJson(
                        new SubmitGoodsReqs(token, String.valueOf(shopId))
                );
                mPresenter.submit(DeCodeUtil.encode(json, "22"), "22");
            }

        }
    }


    /**
     * The image path depends on saveImageViewToSDcard having run while external storage was
     * mounted.
     */
    private void share() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle("示例外卖");
        // 标题链接
        oks.setTitleUrl("http://share.example/download");
        // 分享文本
        oks.setText("示例外卖是由示例团队创立的首款面向本地生活服务的互联网平台, 平台致力于用户“智享城市生活”, 利用互联网的技术优势, 打破传统商业边界, 用户足不出户即可享受商品服务到家的极致体验。");
        // 图片的本地路径
        oks.setImagePath(filePath + fileName);
        oks.setUrl("http://share.example/download");
        oks.setComment("大家一起来使用示例外卖吧");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://share.example/download");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Set by saveImageViewToSDcard and used only there.
     */
    private FileOutputStream fos;
    private String filePath;
    private String fileName;


    /**
     * Decodes a bundled mipmap and writes it as a quality-100 JPEG to test/test.jpg under external
     * storage, only when storage is mounted. Any exception is printed and ignored.
     */
    private void saveImageViewToSDcard() {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.lundaozhuansong);

        // 首先保存图片
        // 获取SDCard状态
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // 获取SDCard指定目录下
            filePath = Environment.getExternalStorageDirectory() + "/test/";
            fileName = "test.jpg";
            File destDir = new File(filePath);
            if (!destDir.exists()) {
                // Creates the directory chain before the file is opened, since FileOutputStream
                // can't create missing parent directories.
                destDir.mkdirs();
            }
            // 在SDCard指定目录下创建并保存文件
            File file = new File(filePath, fileName);

            try {
                fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity explicitly after the default back handling.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the singleton cart. Unregistering again covers the case where the sticky
        // item never arrived, since getGoodsInfo is what normally unregisters.
        cartEntity.deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handles only the clear id, emptying the shared cart.
            case R.id.clear:
                cartEntity.clearList();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Called around the presenter's submit request; the HUD can't be cancelled, so the user
        // waits for hidenProgress.
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    @Override
    public void goCommit(OrderNumberBean bean) {
        // Forwards the order number bean together with the ahead-order values from the last
        // submit, which are -1 or "-1" when no ladder matched.
        intent = new Intent(this, CommitOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderNumber", bean);
        intent.putExtras(bundle);
        intent.putExtra("orderAheadId", orderAheadId);
        intent.putExtra("sendMoney", sendMoney);
        intent.putExtra("sendTime", sendTime);
        startActivity(intent);
    }

    @Override
    public void toLogin() {
        // Reached from the login prompt's positive button in submit.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onFilde(String msg) {
        // Uses the application context, so the message still shows if this activity is finishing.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
