/*
 * Shows a paged list of orders with pull-to-refresh, load-more and a reload screen, fetching
 * through RunOrderPresenter with the stored token and a fourth argument of 3. Refresh and reload
 * reset page to 1, and onSuccess replaces the rows with the result. Load-more asks for page + 1,
 * and onLoadSuccess appends the rows and only then raises page, so a failed or empty load-more
 * leaves page unchanged.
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
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp.RunOrderContract;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp.RunOrderPresenter;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RunningCompleteFragment extends BaseFragment<RunOrderPresenter> implements
        RunOrderContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.orderlist)
    RecyclerView orderlist;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    private RunOrderAdapter runOrderAdapter;

    /**
     * Page last loaded, starting at 1. Refresh and reload reset it to 1, and each successful
     * load-more raises it.
     */
    private int page;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_complete;
    }

    @Override
    protected void initData() {
        page = 1;
        getOrderList(page);
        // onLoading sets status 4 after the request is sent. onSuccess, onError or onEmpty later
        // replace that status.
        onLoading();
    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
        runOrderAdapter = new RunOrderAdapter(getContext());
        orderlist.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        orderlist.setRecycledViewPool(viewPool);//使用共同的缓存对象
        runOrderAdapter.openLoadAnimation(1);
        runOrderAdapter.isFirstOnly(true);//单次加载动画
        orderlist.setAdapter(runOrderAdapter);
        runOrderAdapter.setLoadMoreView(new RefreshFooterView());
    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        // Passing orderlist lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        runOrderAdapter.setOnLoadMoreListener(this, orderlist);
    }

    @Override
    protected RunOrderPresenter onCreatePresenter() {
        return new RunOrderPresenter(this);
    }

    private void getOrderList(int page){
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        // The fourth argument 3 is the only request difference from AllRunningOrderFragment, which
        // passes 0 there.
        mPresenter.getOrderList(token,2,2,3,page);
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
        runOrderAdapter.setNewData(orderBean.getData());
    }

    @Override
    public void onLoadSuccess(OrderBean orderBean) {
        // Example: with page at 1, load-more asks for page 2. A non-empty answer raises page to 2
        // and appends the rows. A null bean or an empty list calls loadMoreEnd and keeps page at
        // 1. Both branches enable pull-to-refresh again.
        if (orderBean!=null&&!orderBean.getData().isEmpty()){
            page++;
            runOrderAdapter.loadMoreComplete();
            swiperefresh.setDisableRefresh(false);
            runOrderAdapter.addData(orderBean.getData());
        }else{
            runOrderAdapter.loadMoreEnd();
            swiperefresh.setDisableRefresh(false);
        }
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(ImApplication.getContext(),msg,Toast.LENGTH_SHORT).show();
        swiperefresh.refreshComplete();
        // loadMoreFail lets the user retry from the footer, and the retry asks for the same page +
        // 1 because page was not raised.
        runOrderAdapter.loadMoreFail();
        swiperefresh.setDisableRefresh(false);
    }

    @Override
    public void onError(String msg) {
        // Only the loading status changes and any refresh ends. page and the load-more footer stay
        // as they were.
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
        // The hosting activity is finished after login starts, so going back does not return to
        // this list.
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Refresh starts again from page 1. A later load-more then asks for page 2.
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        // Load-more is enabled again after every refresh, whether it succeeded or not.
        runOrderAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onReload(View v) {
        page = 1;
        getOrderList(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested, e.g. right after a refresh page 2 is requested.
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        mPresenter.getMoreOrderList(token,2,2,3,page + 1);
        //正在上拉加载时禁止swipefresh
        swiperefresh.setDisableRefresh(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
