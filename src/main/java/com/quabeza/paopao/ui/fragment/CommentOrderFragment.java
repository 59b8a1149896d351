/*
 * Lists the logged-in user's orders, requested with status "1", in pages, with pull-to-refresh and
 * load-more through SmoothRefreshLayout. loadOrders builds a signed OrderListReqs and passes a
 * type to OrderListPresenter. showOrders replaces the list, and appendOrders adds a page and
 * advances pageNum to match a type 1 request for pageNum + 1. Row buttons are dispatched by their
 * shown text to operateOrder, confirmation dialogs or other activities, all indexing the shared
 * orders list. Login, reload, events and returning activities reset pageNum to 1 and load the
 * first page again.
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
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.OrderBean;
import com.quabeza.paopao.mvp.contract.OrderListContract;
import com.quabeza.paopao.mvp.presenter.OrderListPresenter;
import com.quabeza.paopao.utils.RequestSigner;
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
 * 评价订单
 */

public class CommentOrderFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderListContract.OrderListView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_comment_order)
    RecyclerView rvCommentOrder;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    private OrderListAdapter orderAdapter;
    /**
     * Last page loaded. A load-more asks for pageNum + 1, and appendOrders advances it only once
     * that page arrives, so a failed load-more leaves it unchanged.
     */
    private int pageNum = 1;
    /**
     * Mirror of the adapter's data. The click handlers look orders up here by adapter position, so
     * it is cleared and refilled alongside setNewData and addData.
     */
    private List<OrderBean.OrderListBean> orders = new ArrayList<>();
    /**
     * Request codes for CommitEvaluateActivity and OrderDetailActivity; onActivityResult checks
     * orderRequestCode against RESULT_OK.
     */
    private int orderRequestCode = 10;
    private int detailRequestCode = 11;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_comment_order;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Resets paging and the cached orders, so a recreated view starts at page 1 with an empty
        // list.
        pageNum = 1;
        if (orders.size() > 0) {
            orders.clear();
        }
        layoutLoading.setStatus(4);
        rvCommentOrder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCommentOrder.addItemDecoration(new SpacesItemDecoration(0, 6, Color.parseColor("#EEEEEE")));
        orderAdapter = new OrderListAdapter(R.layout.item_order, getActivity());
        rvCommentOrder.setAdapter(orderAdapter);
        rvCommentOrder.setNestedScrollingEnabled(false);

        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        layoutRefresh.setFooterView(new MaterialFooter(getActivity()));
    }

    @Override
    protected void initData() {
        // With no token nothing is requested, and the layout gets status 5, the same status
        // showError uses for state 1002.
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            loadOrders(0);
        } else {
            layoutLoading.setStatus(5);
        }
    }

    private void loadOrders(int type) {
        OrderListReqs orderListReqs = new OrderListReqs();
        orderListReqs.setToken(ImApplication.getToken());
        orderListReqs.setIntegrateCrm("1");
        orderListReqs.setMtd("22");
        // Worked example: with pageNum 3, type 0 requests page "3" and type 1 requests page "4".
        // The number is sent as a string.
        orderListReqs.setNum((type == 1 ? pageNum + 1 : pageNum) + "");
        orderListReqs.setStatus("1");
        // Signed the same way as the other requests, with "22" passed to both the signer and the
        // presenter.
        String content = new Gson().toJson(orderListReqs);
        String sign = RequestSigner.sign(content, "22");
        ((OrderListPresenter) mPresenter).getOrderList(sign, "22", type);
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnLoginListener(this);
        layoutRefresh.setOnRefreshListener(this);
        orderAdapter.setOnItemChildClickListener(this);
        orderAdapter.setOnItemClickListener(this);
        layoutLoading.setOnReloadListener(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    public void onRefreshComplete(boolean success) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showOrders(OrderBean bean) {
        if (orders.size() > 0) {
            orders.clear();
        }
        // The empty state appears whenever the response is empty.
        if (bean.getOrderList().isEmpty()) {
            // The empty list still goes to the adapter, so rows from an earlier response are
            // removed behind the empty status.
            orderAdapter.setNewData(bean.getOrderList());
            layoutLoading.setStatus(1);
            layoutLoading.setEmptyText("您还没有此类订单哦");
            layoutRefresh.refreshComplete();
        } else {
            layoutLoading.setStatus(0);
            orderAdapter.setNewData(bean.getOrderList());
            orders.addAll(bean.getOrderList());
            layoutRefresh.refreshComplete();
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void appendOrders(OrderBean bean) {
        // pageNum advances even when the page comes back empty, so the next load-more asks for the
        // page after it.
        pageNum++;
        if (bean.getOrderList().size() > 0) {
            orders.addAll(bean.getOrderList());
            orderAdapter.addData(bean.getOrderList());
        }
        layoutRefresh.refreshComplete();
    }

    @Override
    public void showError(String errorMsg, int state) {
        // The refresh indicator is ended first for every error. State 1002 gives status 5, as when
        // no token is stored, and every other state gives status 2.
        layoutRefresh.refreshComplete();
        if (state == 1002) {
            layoutLoading.setStatus(5);
        } else {
            layoutLoading.setStatus(2);
        }
    }

    @Override
    public void onLogin() {
        startActivity(new Intent(getContext(), RegisterActivity.class));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Buttons are told apart by id and then by their shown text, because one button can carry
        // different actions. operateOrder gets "1" for 完成订单, "2" for 催单, and "3" for 退款 after
        // confirmation.
        switch (view.getId()) {
            case R.id.tv_bt1:
                // The clicked view is the button itself, so findViewById with its own id returns
                // it.
                String order_to_complete = ((AppCompatTextView) view.findViewById(R.id.tv_bt1)).getText().toString();
                if ("完成订单".equals(order_to_complete)) {
                    operateOrder(position, "1");
                }
                break;
            case R.id.tv_bt2:
                String text = ((AppCompatTextView) view.findViewById(R.id.tv_bt2)).getText().toString();
                if (text.equals("再来一单")) {
                    // An order whose isSelf is "1" reopens ClassfyActivity; other orders open
                    // ShopInfoActivity for their sellerId.
                    if ("1".equals(orders.get(position).getIsSelf())) {
                        startActivity(new Intent(getActivity(), ClassfyActivity.class));
                    } else {
                        Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                        intent.putExtra("sellerId", orders.get(position).getSellerId());
                        startActivity(intent);
                    }
                } else if (text.equals("退款")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("星河速运")
                            .setMessage("确定要退款吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // position is final so this callback can use it later; the
                                    // order is looked up in orders when 确定 is pressed, not when
                                    // the dialog opens.
                                    operateOrder(position, "3");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                } else if (text.equals("完成订单")) {
                    operateOrder(position, "1");
                }
                break;
            case R.id.tv_bt3:
                String order_to_other_order = ((AppCompatTextView) view.findViewById(R.id.tv_bt3)).getText().toString();
                if ("催单".equals(order_to_other_order)) {
                    operateOrder(position, "2");
                } else if ("退款".equals(order_to_other_order)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("星河速运")
                            .setMessage("确定要退款吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    operateOrder(position, "3");
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                } else if ("再来一单".equals(order_to_other_order)) {
                    // This 再来一单 branch does not check isSelf and opens ClassfyActivity directly.
                    startActivity(new Intent(getActivity(), ClassfyActivity.class));
                } else if ("完成订单".equals(order_to_other_order)) {
                    operateOrder(position, "1");
                } else if ("去评价".equals(order_to_other_order)) {
                    // Started for a result with orderRequestCode, passing the order number, seller
                    // name, seller id and type of the order at position.
                    Intent intent = new Intent(getActivity(), CommitEvaluateActivity.class);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    intent.putExtra("shopName", orders.get(position).getSellerName() );
                    intent.putExtra("sellerId", orders.get(position).getSellerId());
                    intent.putExtra("type", orders.get(position).getType());
                    startActivityForResult(intent, orderRequestCode);
                }
                break;
        }
    }

    /**
     * Sends an operation for the order at position with the given type code, signed like the list
     * request. This fragment's onRefreshComplete and showMessage callbacks have empty bodies.
     */
    private void operateOrder(int position, String type) {
        OperationReqs operationReqs = new OperationReqs();
        operationReqs.setToken(ImApplication.getToken());
        operationReqs.setIntegrateCrm("1");
        operationReqs.setOrderNo(orders.get(position).getOrderNo());
        operationReqs.setType(type);
        operationReqs.setMtd("22");
        String content = new Gson().toJson(operationReqs);
        String sign = RequestSigner.sign(content, "22");
        ((OrderListPresenter) mPresenter).operateOrder(sign, "22");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goErrand(MessageEvent event) {
        // Sticky, so "更新订单" posted before registration is still handled by reloading page 1.
        if ("更新订单".equals(event.getMessage())) {
            pageNum = 1;
            loadOrders(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent event) {
        // A login reloads page 1; a logout shows status 5 without any request.
        if (event.isLogin()) {
            pageNum = 1;
            loadOrders(0);
        } else {
            layoutLoading.setStatus(5);
        }
    }

    @Override
    public void onReload() {
        pageNum = 1;
        loadOrders(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String status = orders.get(position).getStatus();
        // Orders with status "33", "40" or "5" open TakeOrderDetailActivity without waiting for a
        // result. All others open OrderDetailActivity for a result with detailRequestCode.
        if ("33".equals(status) || "40".equals(status) || "5".equals(status)) {
            Intent intent = new Intent(getActivity(), TakeOrderDetailActivity.class);
            intent.putExtra("orderNo", orders.get(position).getOrderNo());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderNo", orders.get(position).getOrderNo());
            startActivityForResult(intent, detailRequestCode);
        }
    }

    /**
     * true reloads page 1 with type 0; false loads the next page with type 1, and pageNum moves to
     * it once it arrives.
     */
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            loadOrders(0);
        } else {
            loadOrders(1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(MessageEvent event) {
        // This second logout overload also receives MessageEvent, like goErrand. It goes through
        // initData, so without a token it shows status 5 instead of sending a request.
        if ("更新订单列表".equals(event.getMessage())) {
            pageNum = 1;
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a return from either activity, page 1 is loaded again with type 0.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == orderRequestCode && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            loadOrders(0);
        }
        pageNum = 1;
        loadOrders(0);
    }
}
