/*
 * Shows an order's tracking trail in a vertical list with pull-to-refresh. initView captures the
 * order number from TakeDetailsActivity and wires the adapter and refresh header. initData builds
 * an OrderDetailReqs, serializes it with Gson, signs it and asks OrderDetailPresenter for the
 * order status. The presenter answers through showOrderStatus, onLoadFailed or onSubmitFailed, and
 * each of these ends the refresh animation. A reload runs on every resume and on each pull-down
 * refresh.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.OrderStatusAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailResp;
import com.quabeza.paopao.mvp.contract.OrderDetailContract;
import com.quabeza.paopao.mvp.presenter.OrderDetailPresenter;
import com.quabeza.paopao.request.OrderDetailReqs;
import com.quabeza.paopao.ui.activity.TakeDetailsActivity;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.view.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class OrderStatusFragment extends BaseLazyFragment implements OrderDetailContract.OrderDetailCallback, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.refresh)
    SmoothRefreshLayout refresh;
    private OrderStatusAdapter adapter;
    /**
     * Read once in initView and never updated afterwards, so every later load asks for the same
     * order.
     */
    private String orderNo;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen always refetches the trail; it
        // relies on orderNo having been captured in initView.
        initData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.order_status;
    }

    @Override
    protected void initView() {
        // Taken from the activity each time the view is built; initData uses this stored copy.
        orderNo = TakeDetailsActivity.getOrderNo();
        adapter = new OrderStatusAdapter(R.layout.item_order_status, getActivity());
        recyleview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyleview.setAdapter(adapter);
        refresh.setHeaderView(new RefreshHeaderView(getActivity()));
    }

    @Override
    protected void initListener() {
        refresh.setOnRefreshListener(this);
    }

    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        OrderDetailReqs item = new OrderDetailReqs();
        item.setOrderNo(orderNo);
        item.setToken(ImApplication.getToken());
        item.setIntegrateCrm("1");
        String request = new Gson().toJson(item);
        // The JSON body is signed with "22", and only the signed string and that same "22" value
        // reach the presenter, not the raw JSON.
        String sign = RequestSigner.sign(request, "22");
        ((OrderDetailPresenter) mPresenter).getOrderStatus(sign, "22");
    }

    /**
     * 订单轨迹
     *
     * @param responseBody
     */
    @Override
    public void showOrderStatus(CusOrderResp responseBody) {
        // refresh.refreshComplete() is called here and in both failure callbacks, so every reply path reaches
        // it.
        refresh.refreshComplete();
        // The logistics list from the reply is what the recycler view shows.
        adapter.setNewData(responseBody.getLogisticsList());
    }


    @Override
    public void onLoadFailed(String errMessage) {
        refresh.refreshComplete();

    }

    @Override
    public void onSubmitFailed(String errMessage) {
        refresh.refreshComplete();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Only refresh pulls reload; a call with isRefresh false does nothing.
        if (isRefresh)
            initData();
    }

    /**
     * Required by the callback contract but left empty, because this screen only loads the status
     * trail.
     */
    @Override
    public void onOrderDetailLoaded(OrderDetailResp responseBody) {

    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }
}
