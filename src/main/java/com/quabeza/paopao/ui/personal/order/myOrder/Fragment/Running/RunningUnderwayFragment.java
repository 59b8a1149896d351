/*
 * Shows the same paged order list as RunningUncertainFragment, inflated from the same
 * fragment_uncertain layout, but every request passes 2 as its last argument. page holds the last
 * requested page. Refresh, reload and a RefreshEvent set it to 1 for getOrderList, while load-more
 * bumps it for getMoreOrderList and disables pull-to-refresh until onLoadSuccess or onFailed
 * arrives. The EventBus subscription lasts from initData to onDestroy.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp.RunOrderContract;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp.RunOrderPresenter;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunningUnderwayFragment extends BaseFragment<RunOrderPresenter> implements RunOrderContract.View, SmoothRefreshLayout.OnRefreshListener,
        LoadingLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.orderlist)
    RecyclerView orderlist;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    private RunOrderAdapter runOrderAdapter;
    /**
     * The last page asked for, starting at 1; the load-more and failure paths move it up and down.
     */
    private int page;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_uncertain;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        page = 1;
        getOrderList(page);
        onLoading();

    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
        runOrderAdapter = new RunOrderAdapter(getContext());
        orderlist.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置 RecyclerView 缓存
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        orderlist.setRecycledViewPool(viewPool);
        //添加item加载动画
        runOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Limits the alpha-in animation to each item's first display.
        runOrderAdapter.isFirstOnly(true);
        orderlist.setAdapter(runOrderAdapter);

        runOrderAdapter.setLoadMoreView(new RefreshFooterView());

    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        // The load-more listener is tied to orderlist and relies on runOrderAdapter already
        // created in initView.
        runOrderAdapter.setOnLoadMoreListener(this, orderlist);

    }

    @Override
    protected RunOrderPresenter onCreatePresenter() {

        return new RunOrderPresenter(this);
    }

    private void getOrderList(int page) {
        // If no token is saved, an empty string is sent instead.
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        // The last argument, 2, is what separates this list from RunningUncertainFragment's, which
        // passes 1. page is always 1 here.
        mPresenter.getOrderList(token, 2, 2, 2, page);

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
        // Swaps in the first page, dropping any rows added by earlier load-more calls.
        runOrderAdapter.setNewData(orderBean.getData());
    }

    @Override
    public void onLoadSuccess(OrderBean orderBean) {
        // With nothing more to show, loadMoreEnd marks the list finished. Refresh is enabled again
        // on both branches because onLoadMoreRequested turned it off.
        if (orderBean == null || orderBean.getData().isEmpty()) {
            runOrderAdapter.loadMoreEnd();
            swiperefresh.setDisableRefresh(false);
        } else {
            runOrderAdapter.loadMoreComplete();
            swiperefresh.setDisableRefresh(false);
            // Later pages go to the end of the existing rows.
            runOrderAdapter.addData(orderBean.getData());
        }

    }


    @Override
    public void onFailed(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        swiperefresh.refreshComplete();
        runOrderAdapter.loadMoreFail();
        swiperefresh.setDisableRefresh(false);
        // Steps page back after a failed load-more: a failure for page 4 returns page to 3, so the
        // next request asks for 4 again. The guard keeps page from dropping below 1.
        if (page > 1) {
            page--;
        }

    }

    @Override
    public void onError(String msg) {
        // Shows status 2 and stops the header animation without touching page or the list.
        layoutLoading.setStatus(2);
        swiperefresh.refreshComplete();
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
        // The host activity is closed so the login screen replaces it.
        getActivity().finish();

    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        //刷新完成，开启上拉加载功能
        runOrderAdapter.setEnableLoadMore(true);

    }

    @Override
    public void onReload(View v) {
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        mPresenter.getMoreOrderList(token, 2, 2, 2, page);


        // A refresh could set page to 1 mid-request, so it stays disabled until the load-more
        // answer arrives.
        swiperefresh.setDisableRefresh(true);

    }
    //接收Eventbus消息，刷新订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isRefreshList(RefreshEvent event) {
        // Reloads page 1 only for events with isOnRefresh set.
        if (event.isOnRefresh()) {
            page = 1;
            getOrderList(page);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
