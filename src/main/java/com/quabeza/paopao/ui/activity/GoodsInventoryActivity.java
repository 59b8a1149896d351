/*
 * Shows the goods that one seller has in the shopping cart, with pull-to-refresh and a loading
 * layout for error and reload states. initData reads the seller id from the intent, builds a
 * ShopCartRequest, turns it into JSON with Gson, signs that JSON with RequestSigner and hands the
 * result to CartPresenter.loadShopCart. The presenter answers through the ShopCartView callbacks:
 * loadGoodsList adds the matching seller's items to goodsList, and stopRefreshing, showError and
 * showContent end the refresh and set the loading layout's status. goodsList is shared with the
 * adapter and changed in place, so a refresh must clear it before it asks for data again.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.GoodsInventoryAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopCartBean;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.mvp.contract.CartContract;
import com.quabeza.paopao.mvp.presenter.CartPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.ShopCartRequest;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 商品库存
 */
public class GoodsInventoryActivity extends BaseActivity implements CartContract.ShopCartView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;
    @BindView(R.id.tv_all_goodsNum)
    TextView tvAllGoodsNum;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    /**
     * This is the same list instance given to GoodsInventoryAdapter in initView. It is only added
     * to or cleared, never replaced, so the adapter always sees the current rows.
     */
    private List<ShopCartBean.CartSellerListBean.ShopListBean> goodsList = new ArrayList<>();
    /**
     * Set from the "sellerId" extra on each initData call; loadGoodsList compares every returned
     * seller against it.
     */
    private String sellerId;
    private GoodsInventoryAdapter goodsAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.goods_inventory;
    }

    @Override
    protected void initView() {
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 1, Color.parseColor("#EEEEEE")));
        goodsAdapter = new GoodsInventoryAdapter(GoodsInventoryActivity.this, goodsList);
        recyleview.setAdapter(goodsAdapter);
        layoutRefresh.setHeaderView(new RefreshHeaderView(GoodsInventoryActivity.this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        sellerId = intent.getStringExtra("sellerId");
        // The request carries an empty list of self goods.
        ArrayList<Goods> selfGoodsList = new ArrayList<>();
        String token = ImApplication.getToken();
        ShopCartRequest request = new ShopCartRequest();
        request.setToken(token);
        request.setIntegrateCrm("1");
        request.setSelfGoodsList(selfGoodsList);
        request.setIsSynchronize("0");
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one are
        // both sent as "-1".
        if (!TextUtils.isEmpty(sellerId)) {
            request.setSellerId(sellerId);
        } else {
            request.setSellerId("-1");
        }
        // The JSON of the whole request is what gets signed. The same "22" goes to both the signer
        // and loadShopCart.
        String sign = new Gson().toJson(request);
        String signature = RequestSigner.sign(sign, "22");
        ((CartPresenter) mPresenter).loadShopCart(signature, "22");

    }


    @Override
    protected void initListener() {
        // This activity handles pull-to-refresh, reload and login itself, while the back arrow
        // just finishes it.
        layoutRefresh.setOnRefreshListener(this);
        loadLayout.setOnReloadListener(this);
        loadLayout.setOnLoginListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }


    @Override
    public void loadGoodsList(List<ShopCartBean.CartSellerListBean> shopCartBeanList) {
        loadLayout.setStatus(0);
        for (int i = 0; i < shopCartBeanList.size(); i++) {
            if (sellerId.equals(shopCartBeanList.get(i).getSellerId())) {
                for (int j = 0; j < shopCartBeanList.get(i).getShopList().size(); j++) {
                    goodsList.add(shopCartBeanList.get(i).getShopList().get(j));
                }
            }
        }
        // The adapter is told about the change first, and only then is the refresh indicator
        // stopped.
        goodsAdapter.notifyDataChanged();
        layoutRefresh.refreshComplete();

    }

    @Override
    public void stopRefreshing() {
        layoutRefresh.refreshComplete();
    }


    @Override
    public void showError(int code, String error) {
        // The refresh indicator is stopped before the status changes. Codes 1002 and 1003154 get
        // status 5, while every other code gets status 2.
        layoutRefresh.refreshComplete();
        if (code == 1002 || code == 1003154) {
            loadLayout.setStatus(5);
        } else {
            loadLayout.setStatus(2);
        }

    }

    @Override
    public void showContent() {
        layoutRefresh.refreshComplete();
        loadLayout.setStatus(1);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Only a refresh with isRefresh true reloads. The list is cleared and the adapter notified
        // before the new request, because loadGoodsList appends.
        if (isRefresh) {
            if (goodsList.size() > 0) {
                goodsList.clear();
                goodsAdapter.notifyDataChanged();
            }
            initData();
        }
    }

    @Override
    public void onReload() {
        // Sends the same signed request as the first load.
        initData();
    }

    @Override
    public void onLogin() {
        // Opens RegisterActivity while this activity stays on the back stack.
        startActivity(new Intent(GoodsInventoryActivity.this, RegisterActivity.class));
    }

    @Override
    public void onVerifySuccess(VerifySucessBean verifySucessBean) {

    }

    @Override
    public void onRefreshComplete(boolean success) {

    }
}
