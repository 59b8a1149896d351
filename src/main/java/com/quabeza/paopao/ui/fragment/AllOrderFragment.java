/*
 * Shows the user's orders in a list with pull-to-refresh and load-more, and lets the user act on
 * each order from its buttons. Each load builds a signed request and hands it to
 * OrderListPresenter, which answers through showOrderList, appendOrderList, showError or
 * onOperationSuccess. The orders field holds the same items, in the same order, as the adapter, so
 * click positions index both. Before every fresh load, page is reset to 1. Login changes, EventBus
 * messages, order actions and a finished evaluation all trigger a fresh load.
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
import com.quabeza.paopao.mvp.contract.OrderListContract.OrderListView;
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
 *
 * @describe 全部订单
 */

public class AllOrderFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OrderListView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;

    private OrderListAdapter adapter;
    /**
     * Number of the last page loaded. A fresh load always runs with page at 1. A load-more asks
     * for page+1 and moves page forward only when that page arrives.
     */
    private int page = 1;
    /**
     * Copy of the adapter's items, kept in the same order, so an adapter position can be used here
     * to find the clicked order's number, status and seller.
     */
    private List<OrderBean.OrderListBean> orders = new ArrayList<>();

    //评价请求码
    private int commentRequestCode = 10;
    /**
     * Used when the order-detail screen is opened for a result. onActivityResult only reloads for
     * commentRequestCode, so coming back from the detail screen leaves the list as it is.
     */
    private int detailRequestCode = 20;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }
    @Override
    protected void initView() {
        // Resets paging and the cached orders so that a rebuilt view does not keep items from an
        // earlier one.
        page = 1;
        if(orders.size()>0){
            orders.clear();
        }
        layoutLoading.setStatus(4);

        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        rvAllOrder.addItemDecoration(new SpacesItemDecoration(0, 6, Color.parseColor("#EEEEEE")));
        adapter = new OrderListAdapter(R.layout.item_order,getActivity());
        rvAllOrder.setNestedScrollingEnabled(false);
        rvAllOrder.setAdapter(adapter);

        //设置下拉刷新的头部和上拉加载的尾部
        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        layoutRefresh.setFooterView(new MaterialFooter(getActivity()));
    }

    @Override
    protected void initData() {
        // Without a token no request is sent. Status 5 is the same status that showError sets for
        // code 1002 and that a logout event sets.
        if(!TextUtils.isEmpty(ImApplication.getToken())){
            requestOrderList(0);
        }else {
            layoutLoading.setStatus(5);
        }
    }

    /**
     * Type 0 is passed whenever page has just been reset to 1. Type 1 asks for the page after
     * page, which is moved forward only once that page has arrived.
     */
    private void requestOrderList(int type) {
        OrderListReqs reqs = new OrderListReqs();
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        reqs.setMtd("22");
        // With page = 3, type 0 asks for page 3 and type 1 asks for page 4. page itself stays 3
        // until appendOrderList runs.
        reqs.setNum((type==1 ? page+1 : page)+"");
        reqs.setStatus("0");
        // The presenter receives only this signature and the method "22", not reqs, so any field
        // set above reaches it only through the signed JSON.
        String sign = RequestSigner.sign(new Gson().toJson(reqs),"22");
        ((OrderListPresenter)mPresenter).getOrderList(sign,"22",type);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        layoutLoading.setOnLoginListener(this);
        layoutRefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
    }


    @Override
    public void showOrderList(OrderBean bean) {
        //刷新成功
        if(bean.getOrderList().isEmpty()){
            orders.clear();
            adapter.setNewData(bean.getOrderList());
            layoutLoading.setStatus(1);
            layoutLoading.setEmptyText("您还没有此类订单哦");
            layoutRefresh.refreshComplete();
        }else {
            layoutLoading.setStatus(0);
            adapter.setNewData(bean.getOrderList());
            layoutRefresh.refreshComplete();

            // orders is rebuilt from the same list that was given to the adapter, which keeps
            // positions matching between the two.
            if(orders.size()>0){
                orders.clear();
            }
            orders.addAll(bean.getOrderList());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void appendOrderList(OrderBean bean) {
        // page moves forward even when the returned page is empty, so the next load-more asks for
        // the page after it.
        page = page+1;
        //显示追加成功的数据
        if(bean.getOrderList().size()>0){
            adapter.addData(bean.getOrderList());
            orders.addAll(bean.getOrderList());
        }
        layoutRefresh.refreshComplete();
    }

    @Override
    public void showError(String message,int code) {
        layoutRefresh.refreshComplete();
        ToastUtils.show(getActivity(),message);
        // Every error stops the refresh animation and shows a toast. Code 1002 switches to status
        // 5, the same status used when there is no token. Code 1703 leaves the current status and
        // list untouched. Any other code sets status 2.
        if(code==1002){
            layoutLoading.setStatus(5);
        }else if(code!=1703){
            layoutLoading.setStatus(2);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each of the three buttons passes its current label to handleOrderAction. The label, not
        // the button, decides the action, so the same button can do different things for different
        // orders.
        switch (view.getId()){
            case R.id.tv_bt1:
                AppCompatTextView tv1 = view.findViewById(R.id.tv_bt1);
                String text1 = tv1.getText().toString();
                handleOrderAction(text1,position);
                break;
            case R.id.tv_bt2:
                AppCompatTextView tv2 = view.findViewById(R.id.tv_bt2);
                String text2 = tv2.getText().toString();
                handleOrderAction(text2,position);
                break;
            case R.id.tv_bt3:
                AppCompatTextView tv3 = view.findViewById(R.id.tv_bt3);
                String text3 = tv3.getText().toString();
                handleOrderAction(text3,position);
                break;
            default:break;
        }
    }

    private void submitOperation(int position,String type) {
        OperationReqs reqs = new OperationReqs();
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        // position must still be valid in orders. This holds because orders changes together with
        // the adapter in showOrderList and appendOrderList.
        reqs.setOrderNo(orders.get(position).getOrderNo());
        reqs.setType(type);
        reqs.setMtd("22");
        String sign = RequestSigner.sign(new Gson().toJson(reqs),"22");
        ((OrderListPresenter)mPresenter).operateOrder(sign,"22");
    }

    @Override
    public void onOperationSuccess(String message) {
        //订单操作成功后的回调
        ToastUtils.show(getActivity(),message);
        // After an action the order's state may have changed, so the list is reloaded from page 1.
        page = 1;
        requestOrderList(0);
    }

    @Override
    public void onLogin() {
        startActivity(new Intent(getContext(), RegisterActivity.class));
    }

    @Override
    public void onReload() {
        page = 1;
        requestOrderList(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String status = orders.get(position).getStatus();
        //根据订单的状态到不同的页面
        if("33".equals(status) || "40".equals(status) || "5".equals(status)){
            Intent intent = new Intent(getActivity(), TakeOrderDetailActivity.class);
            intent.putExtra("orderNo", orders.get(position).getOrderNo());
            startActivity(intent);
        }else {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderNo", orders.get(position).getOrderNo());
            startActivityForResult(intent,detailRequestCode);
        }
    }

    @Override
    public void onRefreshComplete(boolean isRefresh) {

    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // isRefresh is true for a pull-down, which reloads from page 1. Otherwise it is a
        // load-more, which asks for page+1.
        if(isRefresh){
            page = 1;
            requestOrderList(0);
        }else {
            requestOrderList(1);
        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_order;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the evaluation screen reloads the list. Other request
        // codes and cancelled results change nothing.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==commentRequestCode){
                //首先重置页码,再执行刷新数据
                page = 1;
                requestOrderList(0);
            }
        }
    }

    private void handleOrderAction(String text,int position) {
        // The button label sets the operation type sent to submitOperation: "完成订单" sends 1, "催单"
        // sends 2 and "退款" sends 3. Only complete and refund ask for confirmation first; "催单" is
        // sent at once.
        switch (text){
            case "完成订单":
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("小蜂跑腿")
                        .setMessage("确认完成订单？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                               dialogInterface.dismiss();
                               submitOperation(position,"1");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create();
                builder.show();
                break;
            case "退款":
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle("小蜂跑腿")
                        .setMessage("确定要退款吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                submitOperation(position,"3");
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder1.create();
                builder1.show();
                break;
            case "再来一单":
                // When isSelf is "1", the user is taken to the category screen. For any other
                // value, the user goes to that order's shop.
                if("1".equals(orders.get(position).getIsSelf())){
                    startActivity(new Intent(getActivity(),ClassfyActivity.class));
                }else {
                    Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                    intent.putExtra("sellerId",orders.get(position).getSellerId());
                    startActivity(intent);
                }
                break;
            case "去评价":
                Intent intent = new Intent(getActivity(), CommitEvaluateActivity.class);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                intent.putExtra("shopName",orders.get(position).getSellerName());
                intent.putExtra("sellerId",orders.get(position).getSellerId());
                intent.putExtra("type",orders.get(position).getType());
                // Started for a result so that onActivityResult can reload the list once the
                // evaluation succeeds.
                startActivityForResult(intent,commentRequestCode);
                break;
            case "催单":
                submitOperation(position,"2");
                break;
            default:break;
        }
    }


    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }


    /**
     * Sticky subscribers also receive the last posted event of their type when they register.
     * logout and goErrand both receive every MessageEvent, and each acts only on its own message
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(MessageEvent event){
        if("更新订单列表".equals(event.getMessage())){
            page = 1;
            // initData checks the token again, so this either reloads the list or shows status 5
            // when the user is logged out.
            initData();
        }
    }


    //登录状态有改变时执行
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent event){
        // A login reloads the list from page 1. A logout sets status 5 and leaves the adapter's
        // current items in place.
        if(event.isLogin()){
            page = 1;
            requestOrderList(0);
        }else {
            //退出登录
            layoutLoading.setStatus(5);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goErrand(MessageEvent event){
        if("更新订单".equals(event.getMessage())){
            page = 1;
            requestOrderList(0);
        }
    }
}
