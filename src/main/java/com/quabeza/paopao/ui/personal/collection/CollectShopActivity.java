/*
 * Shows the user's favourite shops and reloads them whenever a location arrives, the screen
 * resumes, or the user pulls to refresh. Each reload goes through getCollect. It builds a request
 * from the stored token and the last known coordinates, serializes it to JSON, encodes it with
 * DeCodeUtil under method "22", and hands it to CollectPresenter. The presenter answers through
 * the view callbacks; each callback ends the refresh animation and sets the loading layout's state
 * or fills the adapter. Tapping a row opens that shop only when its shopStatus is not zero.
 */
package com.quabeza.paopao.ui.personal.collection;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.CollectShopReqs;
import com.quabeza.paopao.bean.response.cate.RecomListBean;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.ui.cate.adapter.CateShopAdapter;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.personal.collection.mvp.CollectContract;
import com.quabeza.paopao.ui.personal.collection.mvp.CollectPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectShopActivity extends BaseActivity<CollectPresenter> implements CollectContract.View, SmoothRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;


    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;

    private CateShopAdapter collectAdapter;
    private String token;
    /**
     * The coordinates stay null until the first MapLocation event arrives, so any earlier
     * getCollect sends no position.
     */
    private String longitude;
    private String latitude;

    @OnClick(R.id.iv_collection_banck)
    public void collectionBack() {
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collect_shop;
    }

    @Override
    protected void initView() {

        swipeRefresh.setHeaderView(new RefreshHeaderView(this));
        rvCollection.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rvCollection.setRecycledViewPool(recycledViewPool);
        collectAdapter = new CateShopAdapter(this);
        collectAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // With isFirstOnly(true) the alpha load animation plays only the first time each row
        // appears, not on every scroll back.
        collectAdapter.isFirstOnly(true);
        rvCollection.setAdapter(collectAdapter);
    }

    @Override
    protected void initData() {
        // Registering here is what triggers delivery of the sticky MapLocation and so the first
        // load; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky delivery hands over the most recent MapLocation at registration, so the list loads
     * even if the location was posted before this screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getLocation(MapLocation mapLocation) {
        longitude = String.valueOf(mapLocation.getLongitude());
        latitude = String.valueOf(mapLocation.getLatitude());

        getCollect();
    }

    private void getCollect() {

        // The token is read again on every load, so a login change made elsewhere is picked up on
        // the next refresh.
        token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        CollectShopReqs collectShopReqs = new CollectShopReqs();
        collectShopReqs.setToken(token);
        collectShopReqs.setLatitude(latitude);
        collectShopReqs.setLongitude(longitude);

        String data = new Gson().toJson(collectShopReqs);

        // The same code "22" is used for encoding and passed as the method, so the two arguments
        // must stay in step.
        String encode = DeCodeUtil.encode(data, "22");

        mPresenter.getCollectShops(encode, "22");
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        collectAdapter.setOnItemClickListener(this);
    }

    @Override
    protected CollectPresenter onCreatePresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onLoading() {
        layoutLoading.setStatus(4);
    }

    @Override
    public void onSuccess(List<RecomListBean> data) {
        layoutLoading.setStatus(0);
        swipeRefresh.refreshComplete();
        collectAdapter.setNewData(data);
    }

    /**
     * A failure leaves the loading layout and current list as they are, and only stops the refresh
     * and shows the message.
     */
    @Override
    public void onFailde(String msg) {
        swipeRefresh.refreshComplete();
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {

        // The refresh is stopped before the status changes so the pull header never stays visible
        // over the error state.
        swipeRefresh.refreshComplete();
        layoutLoading.setStatus(2);
    }

    @Override
    public void onEmpty() {
        swipeRefresh.refreshComplete();
        layoutLoading.setStatus(1);
        // The empty state gets its own image and text each time, after switching the layout to
        // that status.
        layoutLoading.setEmptyImage(R.mipmap.icon_no_thestore);
        layoutLoading.setEmptyText("暂无收藏");
    }

    @Override
    public void toLogin() {
        Toast.makeText(this, "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // The screen finishes after starting login, so pressing back from login does not return to
        // a list loaded with a stale token.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, EventBus would keep a reference to the destroyed activity and
        // keep calling getLocation on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        RecomListBean item = (RecomListBean) adapter.getItem(position);

        // A shopStatus of zero only shows a closed-shop toast; every other value opens the shop.
        if (item.getShopStatus() != 0) {
            goShops(item.getShopId());
        } else {

            Toast.makeText(ImApplication.getContext(), "商店打烊了，去别家看看吧", Toast.LENGTH_SHORT).show();
        }
    }


    private void goShops(String id) {
        Intent cateIntent = new Intent(this, ShopActivity.class);
        // The shop id is passed to ShopActivity under the extra key "id".
        cateIntent.putExtra("id", id);
        startActivity(cateIntent);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {

        // A pull refresh reloads with the coordinates already stored; it does not ask for a new
        // location.
        getCollect();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, so changes made on other screens
        // show up without a manual refresh.
        getCollect();
    }
}
