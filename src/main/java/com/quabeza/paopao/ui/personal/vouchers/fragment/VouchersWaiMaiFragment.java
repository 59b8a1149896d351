/*
 * Shows the vouchers of type "1" for the logged-in user and opens the matching shop when a row's
 * child view is tapped. initView builds the list and adapter. initListener registers this fragment
 * as the refresh, reload and child-click listener. initData sets the loading status and sends the
 * encoded request, and VoucherPresenter replies through the VoucherContract.View callbacks, which
 * set the loading layout's status and end the pull refresh.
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
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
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

public class VouchersWaiMaiFragment extends BaseFragment<VoucherPresenter> implements VoucherContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;
    @BindView(R.id.waimai_vouchers)
    RecyclerView waimaiVouchers;
    /**
     * Assigned in initView, which has to run before initListener, because initListener registers
     * the child-click listener on this adapter.
     */
    private VouchersAdapter vouchersAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_vouchers_wai_mai;
    }

    @Override
    protected void initData() {
        onLoading();
        getVoucher();
    }

    private void getVoucher() {
        // The token is read fresh for each request, so a reload or pull refresh uses a token saved
        // after a new login.
        String token = (String) SPUtil.getData(getContext(), "token", "");
        //1->外卖，2->跑腿
        VoucherReqs voucherReqs = new VoucherReqs(token, "1");
        String json = new Gson().toJson(voucherReqs);
        // The "22" given to encode is passed to the presenter as well, next to the encoded JSON.
        mPresenter.getVoucher(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    protected void initView() {
        swipeRefresh.setHeaderView(new RefreshHeaderView(getContext()));
        waimaiVouchers.setLayoutManager(new LinearLayoutManager(getContext()));

        vouchersAdapter = new VouchersAdapter();
        vouchersAdapter.openLoadAnimation();
        vouchersAdapter.isFirstOnly(true);
        waimaiVouchers.setAdapter(vouchersAdapter);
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
        // Replaces the whole list; the earlier vouchers are not kept.
        layoutLoading.setStatus(0);
        swipeRefresh.refreshComplete();
        vouchersAdapter.setNewData(voucherBean);
    }

    @Override
    public void onFaild(String msg) {
        // The status is not changed here, so a failure during the first load leaves the status
        // that onLoading set.
        swipeRefresh.refreshComplete();
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError() {

        layoutLoading.setStatus(2);
        swipeRefresh.refreshComplete();
    }

    @Override
    public void onEmpty() {
        swipeRefresh.refreshComplete();
        // The old data is not cleared; the empty status with its image and text is shown over the
        // list.
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.mipmap.icon_no_voucher);
        layoutLoading.setEmptyText("暂无优惠券");
    }

    @Override
    public void toLogin() {
        // Only the login screen is opened; any running refresh is not ended here.
        ToastUtils.showToast(getContext(), "登录信息改变，请重新登录！");
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // No onLoading call here, so the list stays visible while the refresh header shows
        // progress.
        getVoucher();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    public void onReload(View v) {
        initData();
    }

    private void toShop(int id) {
        Intent intent = new Intent(getContext(), ShopActivity.class);
        // The shop id is sent as a String extra under "id", so a shopId of 42 becomes "42". The
        // Activity is started from the fragment's context.
        intent.putExtra("id", String.valueOf(id));
        getContext().startActivity(intent);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding the VoucherList items that onScuuess passed to
        // setNewData. position indexes that data.
        VoucherList item = (VoucherList) adapter.getItem(position);
        toShop(item.getShopId());
    }
}
