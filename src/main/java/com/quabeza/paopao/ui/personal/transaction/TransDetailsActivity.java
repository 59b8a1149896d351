/*
 * Shows the transaction history as a paged list with pull-to-refresh and load-more. Each request
 * builds a TransReqs from the stored token and a page number, serialises it to JSON, and encodes
 * it with DeCodeUtil under "22". It then goes to TransDetailsPresenter, which answers with
 * onSuccess for a first page or onLoadSuccess for later pages. The page field is shared by these
 * paths: initial load, refresh and reload set it to 1, load-more increments it, and a failure
 * steps it back. Pull-to-refresh is disabled while more pages load, and load-more is disabled
 * while refreshing, so the two requests do not overlap.
 */
package com.quabeza.paopao.ui.personal.transaction;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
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
import com.quabeza.paopao.bean.request.TransReqs;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.transaction.adapter.TransDetailsAdapter;
import com.quabeza.paopao.ui.personal.transaction.bean.TransDetails;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class TransDetailsActivity extends BaseActivity<TransDetailsPresenter> implements TransDetailsContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.transDetails_list)
    RecyclerView transDetailsList;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    private TransDetailsAdapter transDetailsAdapter;

    /**
     * Number of the last page requested; 1 means the first page.
     */
    private int page;



    @OnClick({R.id.iv_back})
    public void goBack() {
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_trans_details;
    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(this ));
        transDetailsAdapter = new TransDetailsAdapter();
        transDetailsList.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        transDetailsList.setRecycledViewPool(pool);
        transDetailsAdapter.openLoadAnimation(1);
        // The load animation plays only the first time an item appears, not when it scrolls back
        // into view.
        transDetailsAdapter.isFirstOnly(true);
        transDetailsList.setAdapter(transDetailsAdapter);
        transDetailsAdapter.setLoadMoreView(new RefreshFooterView());
        //设置分割线
        transDetailsList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void initData() {
        // The loading state covers the list until onSuccess, onEmpty or onErrro replaces it.
        onloading();
        page = 1;
        getTranDetails(page);

    }
    /**
     * Requests a page whose result goes to onSuccess, which replaces all rows. The same "22" is
     * given to DeCodeUtil.encode and to the presenter as mtd.
     */
    public void getTranDetails(int page) {
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        TransReqs transRep = new TransReqs();
        transRep.setToken(token);
        transRep.setPage(String.valueOf(page));
        Gson gson = new Gson();
        String request = gson.toJson(transRep);
        request = DeCodeUtil.encode(request, "22");
        mPresenter.getTransDetails(request, "22");
    }

    /**
     * Builds the same request body as getTranDetails, but the presenter routes the result to
     * onLoadSuccess, which appends rows instead of replacing them.
     */
    public void getMoreTranDetails(int page) {
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        TransReqs transRep = new TransReqs();
        transRep.setToken(token);
        transRep.setPage(String.valueOf(page));
        Gson gson = new Gson();
        String request = gson.toJson(transRep);
        request = DeCodeUtil.encode(request, "22");
        mPresenter.getMoreTransDetails(request, "22");
    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        // Passing the list lets the adapter call onLoadMoreRequested when scrolling nears the end.
        transDetailsAdapter.setOnLoadMoreListener(this, transDetailsList);

    }

    @Override
    protected TransDetailsPresenter onCreatePresenter() {
        return new TransDetailsPresenter(TransDetailsActivity.this);
    }

    @Override
    public void onloading() {
        layoutLoading.setStatus(4);
    }

    @Override
    public void onSuccess(List<TransDetails.DataBean> list) {
        layoutLoading.setStatus(0);
        swiperefresh.refreshComplete();
        if (list != null && !list.isEmpty()) {
            transDetailsAdapter.setNewData(list);

        } else {
            onEmpty();
        }

    }

    @Override
    public void onLoadSuccess(List<TransDetails.DataBean> list) {
        swiperefresh.setDisableRefresh(false);
        if (list != null && !list.isEmpty()) {
            transDetailsAdapter.loadMoreComplete();
            transDetailsAdapter.addData(list);
        } else {
            transDetailsAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onEmpty() {
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.mipmap.icon_no_order);
        layoutLoading.setEmptyText("暂无交易明细");
        swiperefresh.refreshComplete();

    }

    /**
     * Used by the load-more path and by the 1002 reply. Stepping page back makes the next
     * load-more ask for the same page again: a failed request for page 3 leaves page at 2, and the
     * retry increments it back to 3. The counter never drops below 1.
     */
    @Override
    public void onFailed(String msg) {
        if (page > 1) {
            page--;
        }
        transDetailsAdapter.loadMoreFail();
        swiperefresh.setDisableRefresh(false);
        swiperefresh.refreshComplete();
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onErrro(String msg) {
        layoutLoading.setStatus(2);
        swiperefresh.refreshComplete();
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        page = 1;
        getTranDetails(page);

        transDetailsAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        transDetailsAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onReload(View v) {
        onloading();
        page = 1;
        getTranDetails(page);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getMoreTranDetails(page);
        swiperefresh.setDisableRefresh(true);
    }
}
