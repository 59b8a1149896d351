/*
 * Shows a paged list of orders requested with status "2", with pull-to-refresh, load-more and
 * buttons on each row. Every load goes through loadOrders, which signs an OrderListReqs and hands
 * it to OrderListPresenter; results come back through showOrders, appendOrders or onLoadError.
 * showOrders and appendOrders keep the adapter and the orders list in step, because the click
 * handlers look up rows in orders by adapter position. The page counter is reset to 1 by each full
 * reload and advanced only by appendOrders. Login, order-update events and returns from the detail
 * or evaluation screens all trigger a reload from page 1.
 */
package com.quabeza.paopao.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.OrderListAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.entity.OrderBean;
import com.quabeza.paopao.mvp.contract.OrderListContract;
import com.quabeza.paopao.mvp.presenter.OrderListPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.OperationReqs;
import com.quabeza.paopao.request.OrderListReqs;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.CommitEvaluateActivity;
import com.quabeza.paopao.ui.activity.OrderDetailActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.ui.activity.TakeOrderDetailActivity;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, row-click, button-click, presenter-view, login and reload listener;
 * initListener wires these up after initView has built the adapter.
 */
public class RefundOrderFragment extends BaseLazyFragment implements SmoothRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderListContract.OrderListView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener {

    /**
     * 1-based page of the last loaded request. It is reset to 1 on every full reload and incremented
     * only when a load-more page arrives.
     */
    private int page = 1;
    private OrderListAdapter adapter;

    /**
     * Mirrors the rows held by the adapter, in the same order, so an adapter position is a valid
     * index here; showOrders replaces its contents and appendOrders adds to the end.
     */
    private List<OrderBean.OrderListBean> orders = new ArrayList<>();

    @BindView(R.id.rv_refund_order)
    RecyclerView rvRefundOrder;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;

    /**
     * Request codes for startActivityForResult; onActivityResult reloads from page 1 whatever code
     * comes back.
     */
    private int REQUEST_EVALUATE = 10;
    private int REQUEST_ORDER_DETAIL = 11;

    @Override
    protected BasePresenter getPresenter() {
        // loadOrders and operateOrder cast mPresenter to OrderListPresenter, which is the type
        // built here.
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Resets paging state so a re-created view starts from page 1 with an empty orders list,
        // matching the new empty adapter created below.
        page = 1;
        if (orders.size() > 0) {
            orders.clear();
        }
        // Status 4 stays until the first result or error sets another status.
        layoutLoading.setStatus(4);
        rvRefundOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvRefundOrder.addItemDecoration(new SpacesItemDecoration(0, 6, Color.parseColor("#EEEEEE")));
        adapter = new OrderListAdapter(R.layout.item_order, getActivity());
        rvRefundOrder.setAdapter(adapter);
        rvRefundOrder.setNestedScrollingEnabled(false);

        // The header and footer give the refresh layout its pull and load-more indicators, and
        // onRefreshBegin answers both gestures.
        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        layoutRefresh.setFooterView(new MaterialFooter(getActivity()));
    }

    @Override
    protected void initData() {
        // Loads only when ImApplication.getToken() is non-empty, and that same value is sent as the
        // token. Otherwise the layout gets status 5, as for error code 1002 and logout.
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            loadOrders(0);
        } else {
            layoutLoading.setStatus(5);
        }
    }

    /**
     * flag is passed through to the presenter: 0 goes with page 1, and 1 goes with the next page
     * for load-more.
     */
    private void loadOrders(int flag) {
        // The JSON is signed with "22", the same value that is set as mtd and passed to the
        // presenter beside the signed data.
        OrderListReqs reqs = new OrderListReqs();
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        reqs.setMtd("22");
        // The page number is sent as a string: with page 2, flag 1 sends "3" and flag 0 sends "2",
        // though callers of a full reload set page to 1 first.
        reqs.setNum((flag == 1 ? page + 1 : page) + "");
        reqs.setStatus("2");
        String data = RequestSigner.sign(new Gson().toJson(reqs), "22");

        ((OrderListPresenter) mPresenter).getOrderList(data, "22", flag);

    }

    @Override
    protected void initListener() {
        // Must run after initView, because adapter is created there and is null before it.
        layoutLoading.setOnLoginListener(this);
        layoutRefresh.setOnRefreshListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        layoutLoading.setOnReloadListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_refund_order;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onRefreshComplete(boolean flag) {

    }

    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * Replaces the list with the first page. An empty list is still handed to the adapter so old
     * rows disappear, and it shows status 1 with an empty-state text; a non-empty list shows
     * status 0. refreshComplete ends the refresh indicator on both paths.
     */
    @Override
    public void showOrders(OrderBean orderBean) {
        if (orders.size() > 0) {
            orders.clear();
        }

        if (orderBean.getOrderList().isEmpty()) {
            layoutLoading.setStatus(1);
            layoutLoading.setEmptyText("您还没有此类订单哦");
            adapter.setNewData(orderBean.getOrderList());
            layoutRefresh.refreshComplete();
        } else {
            layoutLoading.setStatus(0);
            adapter.setNewData(orderBean.getOrderList());
            orders.addAll(orderBean.getOrderList());
            layoutRefresh.refreshComplete();
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Adds a load-more page to the end of both the adapter and orders, keeping positions aligned.
     */
    @Override
    public void appendOrders(OrderBean orderBean) {
        // An empty next page adds nothing, and page still moves to it.
        page++;
        if (orderBean.getOrderList().size() > 0) {
            adapter.addData(orderBean.getOrderList());
            orders.addAll(orderBean.getOrderList());
        }
        layoutRefresh.refreshComplete();
    }

    @Override
    public void onLoadError(String msg, int code) {
        // Stops the refresh or load-more indicator first, so it does not keep spinning after a
        // failed request.
        layoutRefresh.refreshComplete();
        // 1002 gets the same status 5 as having no ImApplication.getToken() value; every other code gets
        // status 2.
        if (code == 1002) {
            layoutLoading.setStatus(5);
        } else {
            layoutLoading.setStatus(2);
        }
    }

    @Override
    public void onLogin() {
        // If a LoginStateEvent with isLogin true arrives afterwards, the LoginStateEvent overload
        // of logout reloads the list.
        startActivity(new Intent(getContext(), RegisterActivity.class));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        // The action is chosen by the tapped button's current label as well as its id, so the same
        // button can mean different things on different rows. findViewById on the clicked view
        // returns that view itself when the id matches, so each branch reads the tapped button's
        // own label.
        switch (view.getId()) {
            case R.id.tv_bt1:
                // tv_bt1 reacts only to the complete-order label, which sends operation type "1".
                if ("完成订单".equals(((AppCompatTextView) view.findViewById(R.id.tv_bt1)).getText().toString())) {
                    operateOrder(position, "1");
                }
                break;

            case R.id.tv_bt2:
                String bt2Text = ((AppCompatTextView) view.findViewById(R.id.tv_bt2)).getText().toString();
                if ("再来一单".equals(bt2Text)) {
                    // isSelf "1" opens ClassfyActivity without extras; any other value opens the
                    // seller's shop page with its sellerId.
                    if ("1".equals(orders.get(position).getIsSelf())) {
                        //跳转自营页面
                        startActivity(new Intent(getActivity(), ClassfyActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        intent.putExtra("sellerId", orders.get(position).getSellerId());
                        startActivity(intent);
                    }
                } else if ("退款".equals(bt2Text)) {
                    // The refund asks for confirmation first, and only the positive button sends
                    // operation type "3"; position is final so that the listener can still use it
                    // after this handler returns.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("速达配送")
                            .setMessage("确定要退款吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            operateOrder(position, "3");
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    builder.create();
                    builder.show();
                } else if ("完成订单".equals(bt2Text)) {
                    operateOrder(position, "1");
                }
                break;

            case R.id.tv_bt3:
                String text = ((AppCompatTextView) view.findViewById(R.id.tv_bt3)).getText().toString();
                // tv_bt3 handles more labels than tv_bt2: hurry sends type "2", refund confirms
                // and then sends "3", order-again always opens ClassfyActivity without checking
                // isSelf, complete sends "1", and evaluate opens CommitEvaluateActivity.
                if ("催单".equals(text)) {
                    //催单
                    operateOrder(position, "2");
                } else if ("退款".equals(text)) {
                    //退款
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("速达配送")
                            .setMessage("确定要退款吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            operateOrder(position, "3");
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                    builder.create();
                    builder.show();
                } else if ("再来一单".equals(text)) {
                    startActivity(new Intent(getActivity(), ClassfyActivity.class));
                } else if ("完成订单".equals(text)) {
                    operateOrder(position, "1");
                } else if ("去评价".equals(text)) {
                    //去评价
                    Intent intent = new Intent(getActivity(), CommitEvaluateActivity.class);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    intent.putExtra("shopName", orders.get(position).getSellerName());
                    intent.putExtra("sellerId", orders.get(position).getSellerId());
                    intent.putExtra("type", orders.get(position).getType());
                    // Started for a result, so onActivityResult reloads from page 1 when the
                    // evaluation screen returns.
                    startActivityForResult(intent, REQUEST_EVALUATE);
                }
                break;

            default:
                break;
        }
    }

    //完成订单，催单，退款
    private void operateOrder(int position, String type) {
        // Builds the request for the order at position in orders. The type codes follow the
        // callers in onItemChildClick ("1" complete, "2" hurry, "3" refund), and the request is
        // signed and sent with "22" in the same way as loadOrders.
        OperationReqs reqs = new OperationReqs();
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        reqs.setOrderNo(orders.get(position).getOrderNo());
        reqs.setType(type);
        reqs.setMtd("22");
        String data = RequestSigner.sign(new Gson().toJson(reqs), "22");
        ((OrderListPresenter) mPresenter).operateOrder(data, "22");
    }

    @Override
    public void onReload() {
        // A retry from the loading layout restarts at page 1.
        page = 1;
        loadOrders(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goErrand(MessageEvent event) {
        // Sticky, so the last posted MessageEvent is also delivered when this subscriber
        // registers. Every MessageEvent reaches both this method and the MessageEvent overload of
        // logout, and each acts only on its own message text. This one loads without checking the
        // token.
        if ("更新订单".equals(event.getMessage())) {
            page = 1;
            loadOrders(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent event) {
        // isLogin true reloads from page 1; false shows status 5, the same state as a missing
        // token.
        if (event.isLogin()) {
            page = 1;
            loadOrders(0);
        } else {
            //退出登录
            layoutLoading.setStatus(5);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Statuses "33", "40" and "5" open TakeOrderDetailActivity with a plain start. Every other
        // status opens OrderDetailActivity for a result, so returning from it reloads the list.
        String status = orders.get(i).getStatus();
        if ("33".equals(status) || "40".equals(status) || "5".equals(status)) {
            Intent intent = new Intent(getActivity(), TakeOrderDetailActivity.class);
            intent.putExtra("orderNo", orders.get(i).getOrderNo());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderNo", orders.get(i).getOrderNo());
            startActivityForResult(intent, REQUEST_ORDER_DETAIL);
        }
    }

    @Override
    public void onRefreshBegin(boolean flag) {
        // true is a refresh from page 1. false loads the next page, e.g. page 3 after page 2, sent
        // with flag 1.
        if (flag) {
            page = 1;
            loadOrders(0);
        } else {
            loadOrders(1);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EVALUATE && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadOrders(0);
        }
        // Runs for any requestCode and resultCode, so returning from the order detail or
        // evaluation screen always ends in a reload from page 1.
        page = 1;
        loadOrders(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(MessageEvent event) {
        // Goes through initData, so a missing ImApplication.getToken() value shows status 5 instead of
        // loading.
        if ("更新订单列表".equals(event.getMessage())) {
            page = 1;
            initData();
        }
    }

}
