/*
 * Shows the vouchers of type "2" for the logged-in user, with pull-to-refresh and a loading layout
 * that switches status. initView builds the list and adapter. initListener registers this fragment
 * as the refresh, reload and child-click listener. initData sets the loading status and sends the
 * request. VoucherPresenter replies through the VoucherContract.View callbacks; onScuuess,
 * onFaild, onError and onEmpty each call refreshComplete, and toLogin does not.
 */
package com.quabeza.paopao.ui.personal.vouchers.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.VouchersAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.request.VoucherReqs;
import com.quabeza.paopao.bean.response.personal.voucher.VoucherList;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.vouchers.mvp.VoucherContract;
import com.quabeza.paopao.ui.personal.vouchers.mvp.VoucherPresenter;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class VouchersPaoTuiFragment extends BaseFragment<VoucherPresenter> implements VoucherContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.paotui_vouchers)
    RecyclerView paotuiVouchers;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;
    /**
     * Created in initView and used by initListener and onScuuess, so initView has to run before
     * either of them.
     */
    private VouchersAdapter vouchersAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_vouchers_pao_tui;
    }

    @Override
    protected void initData() {
        // Sets status 4 before the request, and it stays until a callback sets another status.
        onLoading();
        getVoucher();

    }

    private void getVoucher() {
        // The token is read again on every request, so a reload or refresh after a new login sends
        // the new token.
        String token = (String) SPUtil.getData(getContext(), "token", "");
        //1->外卖，2->跑腿
        VoucherReqs voucherReqs = new VoucherReqs(token, "2");
        // The request object is serialized with Gson and passed through DeCodeUtil.encode with
        // "22". The presenter then receives the encoded text together with the same "22".
        String json = new Gson().toJson(voucherReqs);
        mPresenter.getVoucher(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    protected void initView() {
        swipeRefresh.setHeaderView(new RefreshHeaderView(getContext()));
        paotuiVouchers.setLayoutManager(new LinearLayoutManager(getContext()));

        vouchersAdapter = new VouchersAdapter();
        // The item animation plays only the first time each row appears, not when rows are rebound
        // while scrolling.
        vouchersAdapter.openLoadAnimation();
        vouchersAdapter.isFirstOnly(true);
        paotuiVouchers.setAdapter(vouchersAdapter);
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        vouchersAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected VoucherPresenter onCreatePresenter() {
        return new VoucherPresenter(this);
    }

    @Override
    public void onLoading() {
        layoutLoading.setStatus(4);

    }

    @Override
    public void onScuuess(List<VoucherList> voucherBean) {
        // setNewData replaces the adapter's whole data set, so a refresh never appends to the
        // previous list.
        layoutLoading.setStatus(0);
        swipeRefresh.refreshComplete();
        vouchersAdapter.setNewData(voucherBean);
    }

    @Override
    public void onFaild(String msg) {
        // Leaves the loading layout's status as it was, so after a failed first load it stays at 4
        // and only the toast shows msg. The toast uses the application context, not the
        // fragment's.
        swipeRefresh.refreshComplete();
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {
        // Sets status 2. A reload from the layout then calls onReload, which runs initData again.
        layoutLoading.setStatus(2);
        swipeRefresh.refreshComplete();
    }

    @Override
    public void onEmpty() {
        swipeRefresh.refreshComplete();
        // The previous list stays in the adapter, because setNewData is not called; status 1 with
        // the voucher image and text is shown instead.
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.mipmap.icon_no_voucher);
        layoutLoading.setEmptyText("暂无优惠券");
    }

    @Override
    public void toLogin() {
        // Opens LoginActivity, but does not finish the current screen or end a running refresh.
        ToastUtils.showToast(getContext(), "登录信息改变，请重新登录！");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // The request is sent again without onLoading, so the current list stays visible while the
        // refresh header runs.
        getVoucher();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    public void onReload(View v) {
        // Unlike a pull refresh, a reload goes through initData and so shows the loading status
        // first.
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
