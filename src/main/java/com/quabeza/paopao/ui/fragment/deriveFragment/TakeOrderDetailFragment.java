/*
 * Shows one order's detail for the order number held by TakeDetailsActivity, with grouped shop and
 * goods rows, two dial buttons, an expand-all toggle and a refund dialog. initView reads the order
 * number and sets up the list. initData sends a signed detail request to the OrderDetailPresenter,
 * and a pull-down calls initData again. A refund goes from showRefundDialog through
 * submitOperation to the presenter. onSuccess then reloads the detail and shows the message, while
 * onError ends the refresh and shows it. The fragment is kept in a static field while its view
 * exists.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.OrderDetailAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailResp;
import com.quabeza.paopao.mvp.contract.OrderDetailContract;
import com.quabeza.paopao.mvp.presenter.OrderDetailPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.OperationReqs;
import com.quabeza.paopao.request.OrderDetailReqs;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.ui.activity.TakeDetailsActivity;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.OrderDetailManager;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class TakeOrderDetailFragment extends BaseLazyFragment implements View.OnClickListener, OrderDetailContract.OrderDetailCallback, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_box_price)
    TextView tvBoxPrice;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_shiji_price)
    TextView tvShijiPrice;
    @BindView(R.id.tv_song_time)
    TextView tvSongTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_song_type)
    TextView tvSongType;
    @BindView(R.id.tv_distribution_dian)
    TextView tvDistributionDian;
    @BindView(R.id.tv_Consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_Consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_Receiving_address)
    TextView tvReceivingAddress;
    @BindView(R.id.tv_Remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_call_express)
    TextView tvCallExpress;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    /**
     * Holds the most recently initialised fragment. It is assigned in initView and cleared when
     * that fragment's view is destroyed.
     */
    public static TakeOrderDetailFragment instance;
    @BindView(R.id.ll_call_shop)
    LinearLayout llCallShop;
    @BindView(R.id.ll_call_express)
    LinearLayout llCallExpress;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.refresh)
    SmoothRefreshLayout refresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.tv_all_open)
    TextView tvAllOpen;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.re_all_open)
    RelativeLayout reAllOpen;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.tv_teshu)
    TextView tvTeshu;
    @BindView(R.id.tv_manjian_message)
    TextView tvManjianMessage;
    @BindView(R.id.tv_manzeng_message)
    TextView tvManzengMessage;
    @BindView(R.id.re_manzeng)
    RelativeLayout reManzeng;
    @BindView(R.id.re_teshu)
    RelativeLayout reTeshu;
    @BindView(R.id.re_manjian)
    RelativeLayout reManjian;
    @BindView(R.id.re_zhekou)
    RelativeLayout reZhekou;
    @BindView(R.id.re_voucher)
    RelativeLayout reVoucher;
    @BindView(R.id.re_return)
    RelativeLayout reReturn;
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;

    /**
     * Read from TakeDetailsActivity in initView and sent by both initData and submitOperation, so
     * either of them sends null if it runs before initView.
     */
    private String orderNo;
    private OrderDetailAdapter orderAdapter;
    /**
     * The child click handler indexes this list with the adapter's groupPosition, so its order
     * must match the adapter's groups.
     */
    private List<OrderDetailResp.OrderShopListBean> shopList = new ArrayList<>();
    /**
     * Mirrors whether the adapter is expanded; it starts false, so the first tap on the toggle
     * expands.
     */
    private boolean allOpened = false;
    /**
     * When this is null or empty, the express dial button shows a toast instead of opening the
     * dialer.
     */
    private String expressPhone;
    private String shopPhone;

    /**
     * initData and submitOperation cast mPresenter to OrderDetailPresenter, so this must keep
     * returning that type.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {

        instance = this;
        orderNo = TakeDetailsActivity.getOrderNo();

        rvAllOrder.setLayoutManager(new OrderDetailManager(getActivity()));
        rvAllOrder.setAdapter(orderAdapter);
        rvAllOrder.setNestedScrollingEnabled(false);

        refresh.setHeaderView(new RefreshHeaderView(getActivity()));


        orderAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {

                Intent intent = new Intent(getActivity(), GoodInfoActivity.class);
                // Example: a tap on the third goods row of the second shop reads
                // shopList.get(1).getGoodsDetailList().get(2) and passes that goodsId on.
                intent.putExtra("goodsId", shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsId());
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initListener() {

        llCallShop.setOnClickListener(this);
        llCallExpress.setOnClickListener(this);
        reAllOpen.setOnClickListener(this);
        tvAgin.setOnClickListener(this);

        refresh.setOnRefreshListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.take_order_detail;
    }


    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    protected void initData() {
        //得到订单详细
        OrderDetailReqs reqs = new OrderDetailReqs();
        // All fields are set before toJson, because only the signed string is handed to the
        // presenter.
        reqs.setOrderNo(orderNo);
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        String sign = RequestSigner.sign(new Gson().toJson(reqs), "22");
        ((OrderDetailPresenter) mPresenter).requestOrderDetail(sign, "22");
    }


    @Override
    public void onOrderDetailLoaded(OrderDetailResp obj) {

    }

    @Override
    public void onCusOrderLoaded(CusOrderResp obj) {

    }



    @Override
    public void onSuccess(String message) {
        // A successful operation reloads through initData, the same path a pull-down takes, and
        // then shows the message.
        initData();//刷新数据
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onError(String message) {
        // Ending the refresh here stops a pull-down from staying open after a failed request.
        refresh.refreshComplete();
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the four views registered in initListener send clicks here.
        switch (v.getId()) {

            case R.id.ll_call_shop:
                Intent dialIntent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone));
                dialIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent1);
                break;
            case R.id.ll_call_express:
                // TextUtils.isEmpty is true for both null and "", so either case shows the toast.
                if (!TextUtils.isEmpty(expressPhone)) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + expressPhone));
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialIntent);
                } else {
                    ToastUtils.show(ImApplication.getAppContext(), "闪递人尚未接单，请稍后");
                }
                break;
            case R.id.re_all_open:
                // Example: the first tap, with allOpened false, expands every group, sets 全部收起 and
                // the up arrow; the next tap reverses all three. notifyDataSetChanged follows each
                // setExpanded so that every row is rebound with the new state.
                if (!allOpened) {
                    orderAdapter.setExpanded(true);
                    orderAdapter.notifyDataSetChanged();
                    allOpened = true;
                    tvAllOpen.setText("全部收起");
                    ivOpen.setImageResource(R.drawable.iv_up);
                } else {
                    orderAdapter.setExpanded(false);
                    orderAdapter.notifyDataSetChanged();
                    allOpened = false;
                    tvAllOpen.setText("全部展开");
                    ivOpen.setImageResource(R.drawable.iv_down);
                }

                break;
            case R.id.tv_agin:
                startActivity(new Intent(getActivity(), ClassfyActivity.class));
                break;
        }
    }



    /**
     * Confirming sends operation type "3" for the given goods id through submitOperation;
     * cancelling only dismisses, so nothing is sent.
     */
    public void showRefundDialog(final String orderGoodsId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("示例配送")
                .setMessage("确定要退款吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        submitOperation(orderGoodsId, "3");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create();
        builder.show();

    }

    /**
     * Builds the operation request for the current orderNo. setMtd puts "22" inside the signed
     * body as well, the same value passed to sign and to the presenter. The result comes back
     * through onSuccess or onError.
     */
    protected void submitOperation(String orderGoodsId, String type) {

        OperationReqs reqs = new OperationReqs();
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");
        reqs.setOrderNo(orderNo);
        reqs.setType(type);
        reqs.setOrderGoodsId(orderGoodsId);
        reqs.setMtd("22");
        String sign = RequestSigner.sign(new Gson().toJson(reqs), "22");
        ((OrderDetailPresenter) mPresenter).submitOrderOperation(sign, "22");
    }

    @Override
    public void onDestroyView() {
        // Clears the static reference only if it still points here, so destroying an older
        // fragment after a newer one has run initView leaves the newer reference intact.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefreshComplete(boolean flag) {

    }

    /**
     * Unlike SystemMessageFragment, this reloads whatever the flag is; onRefreshComplete does nothing.
     */
    @Override
    public void onRefreshBegin(boolean flag) {

        // Each pull-down sends a fresh signed request for the same orderNo.
        initData();
    }


}
