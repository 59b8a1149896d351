/*
 * Shows a paged, pull-to-refreshable list of in-progress takeout orders through
 * TakeOrderPresenter. A full load runs getOrderList and resolves in onSuccess, onEmpty, onFailed
 * or onError. Reaching the list end runs onLoadMoreRequested, which resolves in onLoadSuccess or
 * onFailed. The page field ties these two paths together. Refresh and load-more block each other
 * while running, and a RefreshEvent on the EventBus restarts the list from page 1.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.mvp.TakeOrderContract;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.mvp.TakeOrderPresenter;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外卖订单-进行中
 *
 */
public class UnderwayFragment extends BaseFragment<TakeOrderPresenter> implements TakeOrderContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These fields are package-private and not final because UnderwayFragment_ViewBinding fills
     * them from the layout and clears them on unbind.
     */
    @BindView(R.id.orderlist)
    RecyclerView orderlist;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    private CateOrderAdapter cateOrderAdapter;
    /**
     * Holds the last page requested. It is set to 1 by every full reload, incremented before each
     * load-more, and decremented by onLoadMoreFailed.
     */
    private int page;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_underway;
    }

    @Override
    protected void initData() {
        //注册订阅者
        EventBus.getDefault().register(this);
        // Registration here is paired with the unregister in onDestroy. The loading status is
        // shown once the page 1 request has been sent.
        page = 1;
        getOrderList(page);
        onLoading();
    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
        // initListener and every callback use this adapter, so initView must run before them.
        cateOrderAdapter = new CateOrderAdapter(getContext());
        orderlist.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        orderlist.setRecycledViewPool(viewPool);
        cateOrderAdapter.openLoadAnimation(1);
        cateOrderAdapter.isFirstOnly(true);
        orderlist.setAdapter(cateOrderAdapter);

        // This footer is displayed while a next-page request is pending.
        cateOrderAdapter.setLoadMoreView(new RefreshFooterView());
    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        cateOrderAdapter.setOnLoadMoreListener(this, orderlist);
    }

    @Override
    protected TakeOrderPresenter onCreatePresenter() {
        return new TakeOrderPresenter(this);
    }

    private void getOrderList(int page) {
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        // Same request as UncertainFragment's except the fourth argument, which is the only value
        // separating the two tabs' lists.
        mPresenter.getOrderList(token, 1, 2, 2, page);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onSuccess(OrderBean orderBean) {
        layoutLoading.setStatus(0);
        swiperefresh.refreshComplete();
        // setNewData replaces the whole list, dropping appended pages; appending happens only in
        // onLoadSuccess.
        cateOrderAdapter.setNewData(orderBean.getData());
    }

    @Override
    public void onLoadSuccess(OrderBean orderBean) {
        // A null bean or an empty page marks the last page. Either way pull-to-refresh, disabled
        // when load-more started, is enabled again.
        if (orderBean == null || orderBean.getData().isEmpty()) {
            cateOrderAdapter.loadMoreEnd();
            swiperefresh.setDisableRefresh(false);
        } else {
            cateOrderAdapter.loadMoreComplete();
            swiperefresh.setDisableRefresh(false);
            cateOrderAdapter.addData(orderBean.getData());
        }
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        // Every failure shows the toast. A failure after a load-more is absorbed by
        // onLoadMoreFailed; only a first-page failure sets the error status below.
        if (onLoadMoreFailed()) {
            return;
        }
        layoutLoading.setStatus(2);
        swiperefresh.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        // Unlike onFailed, this displays nothing and does not roll back page.
        layoutLoading.setStatus(2);
        swiperefresh.refreshComplete();
    }

    private boolean onLoadMoreFailed() {
        // Example: if a load-more for page 4 fails, page drops to 3, so the next attempt requests
        // page 4 again. At page 1 there is nothing to roll back, and the false result makes
        // onFailed show the error status.
        if (page <= 1) {
            return false;
        }
        page--;
        swiperefresh.setDisableRefresh(false);
        cateOrderAdapter.loadMoreFail();
        return true;
    }

    @Override
    public void onEmpty() {
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyText("暂无订单");
        layoutLoading.setEmptyImage(R.mipmap.icon_no_order);
        swiperefresh.refreshComplete();
    }

    @Override
    public void onLoading() {
        layoutLoading.setStatus(4);
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        // The host activity is finished so the order list is gone from the back stack once login
        // opens.
        getActivity().finish();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        page = 1;
        getOrderList(page);
        // Load-more is kept off until onRefreshComplete so no next-page request runs during the
        // page 1 reload.
        cateOrderAdapter.setEnableLoadMore(false);

    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        cateOrderAdapter.setEnableLoadMore(true);

    }

    @Override
    public void onReload(View v) {
        page = 1;
        getOrderList(page);
        onLoading();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incrementing first makes the request target the next page. Refresh stays disabled until
        // onLoadSuccess or onLoadMoreFailed re-enables it.
        page++;
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        mPresenter.getMoreOrderList(token, 1, 2, 2, page);
        swiperefresh.setDisableRefresh(true);
    }
    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isRefreshList(RefreshEvent event) {
        if (event.isOnRefresh()) {
            page=1;
            // Emptying the list and notifying clears the screen immediately while page 1 is
            // fetched again. MAIN thread mode makes the adapter access legal here.
            cateOrderAdapter.getData().clear();
            cateOrderAdapter.notifyDataSetChanged();
            getOrderList(page);
            Log.e("111", "isRefreshList: 进行中订单刷新");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData so the bus stops holding and notifying this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
