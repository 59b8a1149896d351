/*
 * Shows the logistics log of one errand order as a pull-to-refresh list. initView sets up a
 * vertical RecyclerView with RunOrderStatusAdapter and a custom refresh header; initData builds a
 * request for the current order, signs its JSON and asks the presenter to load it. The presenter
 * replies through showOrderStatus, stopRefresh or onRequestError, and a pull-down that asks for
 * loading reruns initData.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.RunOrderStatusAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.RunOrderStatusBean;
import com.quabeza.paopao.mvp.contract.OrderStatusContract;
import com.quabeza.paopao.mvp.presenter.RunOrderStatusPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.RunOrderDetailReqs;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.view.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 订单状态（查询物流信息）
 */

public class RunOrderStatusFragment extends BaseLazyFragment implements OrderStatusContract.OrderStatusView, SmoothRefreshLayout.OnRefreshListener {
    /**
     * Both views are assigned by RunOrderStatusFragment_ViewBinding and are null again after its
     * unbind.
     */
    @BindView(R.id.recyleview)
    RecyclerView recyleview;

    @BindView(R.id.refresh)
    SmoothRefreshLayout refresh;
    private RunOrderStatusAdapter adapter;
    /**
     * Read again on every initData call, so each reload uses the activity's current order number.
     */
    private String orderNo;

    @Override
    protected int getContentViewId() {
        return R.layout.run_order_status;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Goes through createPresenter, which initData relies on by casting mPresenter to
        // RunOrderStatusPresenter.
        return createPresenter();
    }

    @Override
    protected void initView() {
        adapter = new RunOrderStatusAdapter(R.layout.item_order_status);
        recyleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyleview.setAdapter(adapter);
        refresh.setHeaderView(new RefreshHeaderView(getActivity()));

    }

    @Override
    protected void initData() {
        // Taken from the static RunOrderDetailActivity.instance, so loading needs that field to be
        // set whenever this runs.
        orderNo = RunOrderDetailActivity.instance.getOrderNo();
        RunOrderDetailReqs reqs = new RunOrderDetailReqs();
        reqs.setOrderNo(orderNo);
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        String json = new Gson().toJson(reqs);
        // The same "22" is used to sign the JSON and is passed with the signature to
        // loadOrderStatus; the presenter receives the signed string, not the request object.
        String sign = RequestSigner.sign(json, "22");
        ((RunOrderStatusPresenter) mPresenter).loadOrderStatus(sign, "22");
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(this);
    }

    @Override
    public void showOrderStatus(RunOrderStatusBean data) {
        // Every response path, whether success, stop or error, calls refresh.refreshComplete() first.
        refresh.refreshComplete();
        // setNewData replaces the whole list, so a refresh shows only the latest log rather than
        // appending to the old one.
        adapter.setNewData(data.getErrandOrderLogistics());
    }

    /**
     * Left empty; refreshing ends only in showOrderStatus, stopRefresh and onRequestError.
     */
    @Override
    public void onRefreshComplete(boolean isVisible) {

    }

    protected RunOrderStatusPresenter createPresenter() {
        return new RunOrderStatusPresenter(this);
    }

    @Override
    public void stopRefresh() {
        refresh.refreshComplete();
    }

    @Override
    public void onRequestError(int code, String msg) {
        refresh.refreshComplete();
    }

    @Override
    public void onRefreshBegin(boolean isNeedLoad) {
        // Only a refresh that asks for loading rebuilds and resends the request; otherwise the
        // list is left as it is.
        if (isNeedLoad) {
            initData();
        }
    }

}
