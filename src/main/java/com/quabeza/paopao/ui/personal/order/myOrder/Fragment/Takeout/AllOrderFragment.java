/*
 * Shows a paged list of takeout orders with pull-to-refresh, load-more paging, a LoadingLayout for
 * loading, empty and error states, and an EventBus hook for outside refresh requests. Every
 * first-page request resets page to 1 and goes through TakeOrderPresenter.getOrderList, and its
 * reply replaces the list. Load-more increments page first, and its reply is appended.
 * Pull-to-refresh and load-more lock each other out: starting one disables the other until a reply
 * or completion callback re-enables it.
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
*@function 全部订单模块
*/
public class AllOrderFragment extends BaseFragment<TakeOrderPresenter> implements TakeOrderContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener
        , BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.orderlist)
    RecyclerView orderlist;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;

    private CateOrderAdapter cateOrderAdapter;
    /**
     * The page last requested. It starts at 1, rises before each load-more request and drops again
     * if that request fails, so a retry asks for the same page.
     */
    private int page;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        page = 1;
        getOrderList(page);
        // The loading state is set after the request is issued; onSuccess, onEmpty or onError
        // later replace it with their own status.
        onLoading();
    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
        cateOrderAdapter = new CateOrderAdapter(getContext());
        orderlist.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        orderlist.setRecycledViewPool(viewPool);
        cateOrderAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        cateOrderAdapter.isFirstOnly(true);
        orderlist.setAdapter(cateOrderAdapter);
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

    /**
     * 获取全部订单
     */
    private void getOrderList(int page) {
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        // The token is read from SPUtil with an empty default, so a request is still sent without
        // a stored login. Only the fourth argument (0 here) differs from CompleteFragment's
        // request.
        mPresenter.getOrderList(token, 1, 2, 0, page);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onSuccess(OrderBean orderBean) {
        swiperefresh.refreshComplete();
        layoutLoading.setStatus(0);
        // setNewData replaces any rows already loaded, which is why every first-page request also
        // resets page to 1.
        cateOrderAdapter.setNewData(orderBean.getData());
    }

    @Override
    public void onLoadSuccess(OrderBean orderBean) {
        //数据返回后重新设置到可刷新状态
        swiperefresh.setDisableRefresh(false);
        // A missing or empty page ends paging with loadMoreEnd and leaves page unchanged; for
        // example, if page 3 comes back empty, page stays 3.
        if (orderBean != null && orderBean.getData() != null && !orderBean.getData().isEmpty()) {
            cateOrderAdapter.loadMoreComplete();
            cateOrderAdapter.addData(orderBean.getData());
        } else {
            cateOrderAdapter.loadMoreEnd();
        }
    }

    /**
     * This covers next-page failures and the re-login message. A next-page failure steps page
     * back; otherwise it only shows a toast and stops the refresh spinner, leaving the list and
     * loading layout unchanged.
     */
    @Override
    public void onFailed(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        if (onLoadMoreFailed()) {
            return;
        }
        swiperefresh.refreshComplete();
    }

    @Override
    public void onError(String msg) {
        layoutLoading.setStatus(2);
        swiperefresh.refreshComplete();
    }

    private boolean onLoadMoreFailed() {
        // page is above 1 only after load-more, so a higher value is taken to mean the failure
        // came from load-more. Example: page 2 fails, page returns to 1, refresh is re-enabled,
        // the footer shows its failed state, and true tells onFailed to skip refreshComplete.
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
        // Finishing the host activity after starting LoginActivity keeps this screen from staying
        // behind the login screen.
        getActivity().finish();
    }

    //Start下拉刷新回调
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Resetting page before the request makes the reply a fresh first page that replaces
        // whatever load-more had appended.
        page = 1;
        getOrderList(page);
        //在下拉刷新期间禁止上滑
        cateOrderAdapter.setEnableLoadMore(false);
    }

    //下拉刷新完成回调
    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        cateOrderAdapter.setEnableLoadMore(true);
    }

    //错误布局点击回调
    @Override
    public void onReload(View v) {
        // Retrying from the error layout reloads page 1 without first switching the layout to its
        // loading status.
        page = 1;
        getOrderList(page);
    }

    //上拉加载回调
    @Override
    public void onLoadMoreRequested() {
        // page is raised before the call, so it names the page being requested; refresh is
        // re-enabled by onLoadSuccess or onLoadMoreFailed.
        page++;
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        mPresenter.getMoreOrderList(token, 1, 2, 0, page);
        //在上拉加载期间禁止下拉刷新
        swiperefresh.setDisableRefresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isRefreshList(RefreshEvent event) {
        if (event.isOnRefresh()) {
            page = 1;
            // The adapter's own list is cleared in place and redrawn, so old orders vanish at
            // once, before the page-1 reply refills the list.
            cateOrderAdapter.getData().clear();
            cateOrderAdapter.notifyDataSetChanged();
            getOrderList(page);
            Log.e("111", "isRefreshList: 全部订单刷新");
        }
    }

    /**
     * 注销EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
