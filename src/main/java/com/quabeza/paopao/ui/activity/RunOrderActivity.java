/*
 * Shows the signed-in user's errand orders as a paged list and lets them open or act on an order.
 * initData runs on every resume and on a sticky event, resets to page one and calls loadOrders,
 * which builds a signed request for the presenter; the presenter answers through onListLoaded,
 * onMoreLoaded, showEmpty, onRequestFailed or showNetworkError. page, refreshMode and orderList
 * are shared by these callbacks, and orderList is the same instance the adapter displays. Item
 * taps open a detail screen chosen by status, and the item buttons trigger confirmed order
 * operations through submitOperation.
 */
package com.quabeza.paopao.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.RunOrderAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.RunOrderListBean;
import com.quabeza.paopao.mvp.contract.RunOrderContract;
import com.quabeza.paopao.mvp.presenter.RunOrderPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.RunOrderListReqs;
import com.quabeza.paopao.request.RunOrderOperationReqs;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RunOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, RunOrderContract.RunOrderView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    /**
     * Built over orderList itself, so changes to that list followed by setNewData are what refresh
     * the rows.
     */
    private RunOrderAdapter adapter;
    @BindView(R.id.smooth_refresh)
    SmoothRefreshLayout smoothRefresh;

    /**
     * One-based page number sent as the request's num; load-more raises it before the request and
     * a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Replaced on a fresh load and appended to on load-more; item positions from the adapter index
     * straight into it.
     */
    private List<RunOrderListBean.ErrandOrderListBean> orderList = new ArrayList<>();
    /**
     * loadOrders checks ImApplication.getToken() for emptiness but sends this cached copy, so
     * initData has to run before any load.
     */
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.run_order;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // The adapter is created here and initListener registers on it, so this method has to run
        // before initListener.
        adapter = new RunOrderAdapter(this, orderList);
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 13, Color.parseColor("#EEEEEE")));
        recyleview.setAdapter(adapter);
        recyleview.setNestedScrollingEnabled(false);
        smoothRefresh.setHeaderView(new RefreshHeaderView(this));
        smoothRefresh.setFooterView(new MaterialFooter(this));
    }

    @Override
    protected void initData() {
        // Because this runs on every resume, returning from a detail screen after loading pages 1
        // to 3 reloads only page 1 and drops the extra pages.
        token = ImApplication.getToken();
        page = 1;
        refreshMode = 1;
        loadOrders();
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        smoothRefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        layoutLoading.setOnLoginListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * With a token, sets loading status 4, turns RunOrderListReqs into JSON with Gson, signs it
     * with "22" and passes only the signed result plus refreshMode to the presenter; for example
     * page 3 is sent as num "3". Without a token, shows status 5 and sends nothing.
     */
    private void loadOrders() {
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            layoutLoading.setStatus(4);
            RunOrderListReqs reqs = new RunOrderListReqs();
            reqs.setToken(token);
            reqs.setNum(page + "");
            reqs.setIntegrateCrm("1");
            String data = new Gson().toJson(reqs);
            String sign = RequestSigner.sign(data, "22");
            ((RunOrderPresenter) mPresenter).loadOrderList(sign, "22", refreshMode);
        } else {
            layoutLoading.setStatus(5);
        }
    }

    protected RunOrderPresenter createPresenter() {
        return new RunOrderPresenter(this);
    }

    @Override
    public void showNetworkError() {
        // Shows status 3 with "network connection failed" and a "reload" button label.
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");

    }

    @Override
    public void onRequestFailed(int errorCode, String errorMsg) {
        smoothRefresh.refreshComplete();
        if (refreshMode == 2 && page > 1) {
            page = page - 1;
            layoutLoading.setStatus(0);
        }
        refreshMode = 0;
    }

    @Override
    public void showEmpty() {
        smoothRefresh.refreshComplete();
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyText("订单列表为空");
    }

    @Override
    public void onListLoaded(RunOrderListBean data) {
        layoutLoading.setStatus(0);
        smoothRefresh.refreshComplete();
        if (orderList != null && !orderList.isEmpty() && orderList.size() > 0) {
            orderList.clear();
        }
        if (data.getErrandOrderList() != null && data.getErrandOrderList().size() > 0) {
            orderList.addAll(data.getErrandOrderList());
            adapter.setNewData(orderList);
        }
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onMoreLoaded(RunOrderListBean data) {
        refreshMode = 0;
        layoutLoading.setStatus(0);
        smoothRefresh.refreshComplete();
        if (data.getErrandOrderList() != null && !data.getErrandOrderList().isEmpty() && data.getErrandOrderList().size() > 0) {
            orderList.addAll(data.getErrandOrderList());
            adapter.setNewData(orderList);
        }
    }

    /**
     * An empty order number or opt "4" just closes the screen with no request. Otherwise sends a
     * signed RunOrderOperationReqs built with the current token; this file passes "1" for cancel,
     * "2" for complete and "3" for refund.
     */
    public void submitOperation(String orderNo, String opt) {
        if (TextUtils.isEmpty(orderNo) || "4".equals(opt)) {
            finish();
        } else {
            RunOrderOperationReqs reqs = new RunOrderOperationReqs();
            reqs.setToken(ImApplication.getToken());
            reqs.setIntegrateCrm("1");
            reqs.setOrderNo(orderNo);
            reqs.setOpt(opt);
            String json = new Gson().toJson(reqs);
            String sign = RequestSigner.sign(json, "22");
            ((RunOrderPresenter) mPresenter).operateOrder(sign, "22");
        }
    }

    @Override
    public void onRefreshComplete(boolean isRefresh) {
    }

    /**
     * 1 asks for a fresh first page, 2 for the next page, and 0 is set after an appended page or a
     * failure; each list request carries the current value to the presenter.
     */
    private int refreshMode;

    @Override
    public void onRefresh() {
        page = 1;
        refreshMode = 1;
        loadOrders();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof RunOrderAdapter) {
            String status = orderList.get(position).getStatus();
            if ("1".equals(status)
                    || "29".equals(status) || "30".equals(status) || "10".equals(status)) {
                Intent intent = new Intent(this, RunOrderDetailActivity2.class);
                intent.putExtra("orderNo", orderList.get(position).getOrderNo());
                intent.putExtra("orderType", orderList.get(position).getOrderType());
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, RunOrderDetail3.class);
                intent.putExtra("orderType", orderList.get(position).getOrderType());
                intent.putExtra("orderNo", orderList.get(position).getOrderNo());
                startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Request code passed to startActivityForResult when opening RunOrderDetail3.
     */
    private int requestCode = 10;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        switch (view.getId()) {
            case R.id.tv_bt1:
                handleChildAction(((TextView) view.findViewById(R.id.tv_bt1)).getText().toString(), i);
                break;
            case R.id.tv_bt2:
                handleChildAction(((TextView) view.findViewById(R.id.tv_bt2)).getText().toString(), i);
                break;
            case R.id.tv_bt3:
                handleChildAction(((TextView) view.findViewById(R.id.tv_bt3)).getText().toString(), i);
                break;
            case R.id.tv_bt4:
                handleChildAction(((TextView) view.findViewById(R.id.tv_bt4)).getText().toString(), i);
                break;

        }
    }

    /**
     * Maps a button label to an action. "One more order" opens RunLegActivity and closes this
     * screen; "apply for refund", "cancel order" and "complete order" each ask for confirmation
     * and then submit opt "3", "1" or "2". Any other label does nothing. orderNo is read once at
     * tap time, so the dialog acts on that order even if the list reloads while it is open.
     */
    private void handleChildAction(String name, int position) {
        final String orderNo = orderList.get(position).getOrderNo();
        switch (name) {
            case "再来一单":
                startActivity(new Intent(RunOrderActivity.this, RunLegActivity.class));
                finish();
                break;
            case "申请退款":
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                builder2.setTitle("示例速递")
                        .setMessage("确定要退款吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                submitOperation(orderNo, "3");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                    }
                });
                builder2.create();//创建对话框
                builder2.show();//显示对话框
                break;
            case "取消订单":
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("示例速递")
                        .setMessage("确认取消订单？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                submitOperation(orderNo, "1");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                    }
                });
                builder1.create();//创建对话框
                builder1.show();//显示对话框
                break;
            case "完成订单":
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("示例速递")
                        .setMessage("确定要完成订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                submitOperation(orderNo, "2");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                    }
                });
                builder.create();//创建对话框
                builder.show();//显示对话框
                break;
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            refreshMode = 1;
            loadOrders();
        } else {
            page = page + 1;
            refreshMode = 2;
            loadOrders();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onLogin() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    /**
     * Sticky delivery means an event posted before this screen registered still arrives once it
     * registers. Only the message "update errand order list" triggers a reload; any other message
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(MessageEvent messageEvent) {
        if ("更新跑腿订单列表".equals(messageEvent.getMessage())) {
            initData();
        }
    }

}
