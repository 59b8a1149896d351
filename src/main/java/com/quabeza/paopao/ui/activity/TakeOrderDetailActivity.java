/*
 * Fetches one order's detail from the server and fills a grouped goods list and many price,
 * address, contact and status views from the result. initView takes the order number from the
 * launching intent and sets up the list; initData builds a signed JSON request from that number
 * and hands it to the presenter. The presenter answers through showOrderDetail or onRequestError,
 * and both end the refresh spinner. Pull-to-refresh calls initData again, using whatever order
 * number the last response stored. Click handlers dial the seller or guard with phone numbers
 * saved by the last response, toggle the list between collapsed and expanded, and open other
 * screens.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.TakeOrderDetailAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailResp;
import com.quabeza.paopao.mvp.contract.OrderDetailContract;
import com.quabeza.paopao.mvp.presenter.OrderDetailPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.OrderDetailReqs;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.OrderDetailManager;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * Shows one order's detail for the "orderNo" extra. The presenter's result fills every view, and
 * the same request is sent again on pull-to-refresh.
 */
public class TakeOrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderDetailContract.OrderDetailCallback,SmoothRefreshLayout.OnRefreshListener
{

    @BindView(R.id.rv_all_order)
    RecyclerView rvAllOrder;
    /**
     * The adapter is built on this same list instance, so showOrderDetail must clear and refill it
     * in place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<OrderDetailResp.OrderShopListBean> shopList = new ArrayList<>();
    private TakeOrderDetailAdapter adapter;
    /**
     * First comes from the intent extra and may be null if none was passed; each response then
     * overwrites it, and the next refresh request sends that value.
     */
    private String orderNo;
    @BindView(R.id.re_all_open)
    RelativeLayout reAllOpen;
    @BindView(R.id.tv_agin)
    TextView tvAgin;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_box_price)
    TextView tvBoxPrice;
    @BindView(R.id.tv_distribution_fee)
    TextView tvDistributionFee;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_shiji_price)
    TextView tvShijiPrice;
    @BindView(R.id.ll_call_shop)
    LinearLayout llCallShop;
    @BindView(R.id.ll_call_express)
    LinearLayout llCallExpress;
    @BindView(R.id.tv_Consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_Receiving_address)
    TextView tvReceivingAddress;
    @BindView(R.id.tv_Consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_distribution_dian)
    TextView tvDistributionDian;
    @BindView(R.id.tv_call_express)
    TextView tvCallExpress;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_song_time)
    TextView tvSongTime;
    @BindView(R.id.tv_song_type)
    TextView tvSongType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_Remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.re_return)
    RelativeLayout reReturn;
    @BindView(R.id.tv_all_open)
    TextView tvAllOpen;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.re_voucher)
    RelativeLayout reVoucher;
    @BindView(R.id.tv_manjian_message)
    TextView tvManjianMessage;
    @BindView(R.id.re_manjian)
    RelativeLayout reManjian;
    @BindView(R.id.tv_manzeng_message)
    TextView tvManzengMessage;
    @BindView(R.id.re_manzeng)
    RelativeLayout reManzeng;
    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;
    @BindView(R.id.refresh)
    SmoothRefreshLayout refresh;
    @BindView(R.id.re_zhekou)
    RelativeLayout reZhekou;
    /**
     * Tracks the adapter's edit mode as set by the re_all_open click; starts collapsed, matching
     * the adapter's setEditMode(false) state.
     */
    private boolean allExpanded = false;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;

    /**
     * Both numbers are read by the dial clicks in onClick; guardPhone is an empty string whenever
     * no usable guard number has arrived.
     */
    private String sellerPhone;
    private String guardPhone;

    @BindView(R.id.tv_teshu)
    TextView tvTeshu;
    @BindView(R.id.re_teshu)
    RelativeLayout reTeshu;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;

    @Override
    protected int getContentViewId()
    {
        return R.layout.take_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout through the generated binding
        // class; the view fields stay null before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter getPresenter()
    {
        // initData casts mPresenter to OrderDetailPresenter, so this must keep returning the
        // presenter built in createPresenter.
        return createPresenter();
    }

    @Override
    protected void initView()
    {
        orderNo = getIntent().getStringExtra("orderNo");
        adapter = new TakeOrderDetailAdapter(this, shopList);
        // The custom layout manager lays out the groups; with nested scrolling off at the next
        // steps, the list moves with its scrolling parent instead of scrolling on its own.
        rvAllOrder.setLayoutManager(new OrderDetailManager(this));
        rvAllOrder.setAdapter(adapter);
        rvAllOrder.setNestedScrollingEnabled(false);
        refresh.setHeaderView(new RefreshHeaderView(this));
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener()
        {

            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                    int childPosition)
            {
                Intent intent = new Intent(TakeOrderDetailActivity.this, GoodInfoActivity.class);
                // groupPosition indexes shopList and childPosition indexes that shop's goods list;
                // the positions line up because the adapter was built on shopList itself.
                intent.putExtra("goodsId",shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initListener()
    {
        llCallShop.setOnClickListener(this);
        llCallExpress.setOnClickListener(this);
        reAllOpen.setOnClickListener(this);
        tvAgin.setOnClickListener(this);
        refresh.setOnRefreshListener(this);
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    protected OrderDetailPresenter createPresenter()
    {
        return new OrderDetailPresenter(this);
    }


    @Override
    protected void initData()
    {
        // Needs orderNo to be set already, as initView does; the request also carries the current
        // login token and the flag "1" for integrateCrm.
        OrderDetailReqs reqs = new OrderDetailReqs();
        reqs.setOrderNo(orderNo);
        reqs.setToken(ImApplication.getToken());
        reqs.setIntegrateCrm("1");

        // 转化json
        Gson gson = new Gson();
        String str = gson.toJson(reqs);

        // The same "22" passed here is passed again to the presenter alongside the signed data.
        String signData = RequestSigner.sign(str, "22");

        ((OrderDetailPresenter) mPresenter).getOrderDetail(signData, "22");
    }

    @Override
    public void showOrderDetail(OrderDetailResp orderDetailResp)
    {
        // Stored so that a later pull-to-refresh asks for the order number the server returned.
        orderNo = orderDetailResp.getOrderNo();
        if (shopList != null)
        {
            // Cleared before addAll so a refresh replaces the goods rather than appending a second
            // copy; a null shop list from the server leaves the list empty.
            shopList.clear();
        }
        if (orderDetailResp.getOrderShopList() != null)
        {
            shopList.addAll(orderDetailResp.getOrderShopList());
        }
        // A full notify is used because the whole list may have changed size and content.
        adapter.notifyDataSetChanged();
        tvOrderNo.setText("订单号：" + orderDetailResp.getOrderNo());
        // Amounts are shown exactly as the server sends them, after a fixed currency prefix, with
        // no rounding or formatting.
        tvShopPrice.setText("¥ " + orderDetailResp.getTotalGoodsPrice());
        tvBoxPrice.setText("¥ " + orderDetailResp.getPackingFee());
        tvDistributionFee.setText("¥ " + orderDetailResp.getDeliveryFee());
        tvShijiPrice.setText("¥ " + orderDetailResp.getPayPrice());

        double specDiscountReduce = orderDetailResp.getSpecDiscountReduce();
        // A positive amount shows the row, e.g. 2.5 becomes "- 2.5"; zero or a negative amount
        // hides it.
        if (specDiscountReduce > 0)
        {
            reTeshu.setVisibility(View.VISIBLE);
            tvTeshu.setText("- " + specDiscountReduce);
        } else
        {
            reTeshu.setVisibility(View.GONE);
        }

        if ("1".equals(orderDetailResp.getType()))
        {
            // For type "1" each field is set only when the value is non-empty and not "-1";
            // otherwise the view keeps whatever text it already had. Type "3" gets fixed text in
            // both views, and any other type leaves both untouched.
            if (!TextUtils.isEmpty(orderDetailResp.getPayPerson().getPayName()) && !"-1".equals(orderDetailResp.getPayPerson().getPayName()))
            {
                tvConsignee.setText(orderDetailResp.getPayPerson().getPayName());

            }
            if (!TextUtils.isEmpty(orderDetailResp.getPayPerson().getPayAddress()) && !"-1".equals(orderDetailResp.getPayPerson().getPayAddress()))
            {
                tvReceivingAddress.setText(orderDetailResp.getPayPerson().getPayAddress());
            }
        } else if ("3".equals(orderDetailResp.getType()))
        {
            tvConsignee.setText("无（该订单为到店订单）");
            tvReceivingAddress.setText("无（该订单为到店订单）");
        }
        // Phone and seller name are set for every order type, whatever the type branch above did.
        tvConsigneePhone.setText(orderDetailResp.getPayPerson().getPayPhone());
        tvDistributionDian.setText(orderDetailResp.getSeller().getSellerName());

        String totalRefundMoney;
        totalRefundMoney = orderDetailResp.getTotalRefundMoney();
        // A positive refund shows the row, e.g. "12.5" shows "¥ 12.5", while "0" hides it.
        if (Double.valueOf(totalRefundMoney) > 0)
        {
            reReturn.setVisibility(View.VISIBLE);
            tvReturnPrice.setText("¥ " + totalRefundMoney);
        } else
        {
            reReturn.setVisibility(View.GONE);
        }

        // 代金券
        if (TextUtils.isEmpty(orderDetailResp.getVoucherReduce()) || "-1".equals(orderDetailResp.getVoucherReduce()) || Double.valueOf(orderDetailResp.getVoucherReduce()) <= 0)
        {
            // Emptiness and "-1" are tested before Double.valueOf, so only other strings are
            // parsed; e.g. "-1" or "0" hide the row and "3" shows "¥ 3".
            reVoucher.setVisibility(View.GONE);
        } else
        {
            reVoucher.setVisibility(View.VISIBLE);
            tvVoucherPrice.setText("¥ " + orderDetailResp.getVoucherReduce());
        }
        // 满减
        if (TextUtils.isEmpty(orderDetailResp.getLadderReduce()) || "-1".equals(orderDetailResp.getLadderReduce()) || Double.valueOf(orderDetailResp.getLadderReduce()) <= 0)
        {
            reManjian.setVisibility(View.GONE);
        } else
        {
            reManjian.setVisibility(View.VISIBLE);
            // Same empty, "-1" and non-positive rule as the voucher row; this one is prefixed "-"
            // with no space.
            tvManjianMessage.setText("-" + orderDetailResp.getLadderReduce());
        }
        // 满赠
        if (TextUtils.isEmpty(orderDetailResp.getGiftStr()) || "-1".equals(orderDetailResp.getGiftStr()))
        {
            // The gift text is never parsed, so any non-empty value other than "-1" is shown as
            // given.
            reManzeng.setVisibility(View.GONE);
        } else
        {
            reManzeng.setVisibility(View.VISIBLE);
            tvManzengMessage.setText(orderDetailResp.getGiftStr());
        }
        // 折扣
        if (TextUtils.isEmpty(orderDetailResp.getDiscountReduce()) || "-1".equals(orderDetailResp.getDiscountReduce()))
        {
            reZhekou.setVisibility(View.GONE);
        } else
        {
            // Parsing happens only after emptiness and "-1" are ruled out; a parsed value of zero
            // or less hides the row too.
            double aDouble = Double.valueOf(orderDetailResp.getDiscountReduce());
            if (aDouble > 0)
            {
                reZhekou.setVisibility(View.VISIBLE);
                tvZhekou.setText("- " + orderDetailResp.getDiscountReduce());
            } else
            {
                reZhekou.setVisibility(View.GONE);
            }
        }

        tvOrderTime.setText(orderDetailResp.getAdtime());
        tvSongTime.setText(orderDetailResp.getFinishTime());
        // This label is fixed and does not come from the response.
        tvSongType.setText("轮到专送");
        String payType = orderDetailResp.getPayType();
        // Only "1" and "2" pick a label; any other value leaves the view's previous text in place.
        if ("1".equals(payType))
        {
            tvPayType.setText("支付宝支付");
        } else if ("2".equals(payType))
        {
            tvPayType.setText("微信支付");
        }

        if (TextUtils.isEmpty(orderDetailResp.getLeaveMessage()) || "-1".equals(orderDetailResp.getLeaveMessage()))
        {
            llRemarks.setVisibility(View.GONE);
        } else
        {
            llRemarks.setVisibility(View.VISIBLE);
            tvRemarks.setText(orderDetailResp.getLeaveMessage());
        }

        // Reset before every response so a guard number from an earlier load is not dialed when
        // this response has none; the seller phone is taken as returned.
        this.guardPhone = "";
        this.sellerPhone = orderDetailResp.getSellerPhone();
        // With no guard object, the guard name view and llExpress keep their previous text and
        // visibility, while guardPhone stays empty.
        if (orderDetailResp.getGuard() != null)
        {
            if (TextUtils.isEmpty(orderDetailResp.getGuard().getGuardName()) || "-1".equals(orderDetailResp.getGuard().getGuardName()))
            {
                tvCallExpress.setText("");
                llExpress.setVisibility(View.GONE);
            } else
            {
                tvCallExpress.setText(orderDetailResp.getGuard().getGuardName());
                llExpress.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(orderDetailResp.getGuard().getGuardPhone()) || "-1".equals(orderDetailResp.getGuard().getGuardPhone()))
            {
                this.guardPhone = "";
            } else
            {
                this.guardPhone = orderDetailResp.getGuard().getGuardPhone();
            }
        }
        // Ends the spinner only after all views above are filled, whether the load came from the
        // first request or a pull.
        refresh.refreshComplete();

        String status = orderDetailResp.getStatus();
        String refundStatus = orderDetailResp.getRefundStatus();
        String orderType = orderDetailResp.getType();
        // Each known status code maps to a fixed label, and "33" and "40" share one; any other
        // code leaves the previous label showing.
        if ("10".equals(status))
        {
            tvOrderStatus.setText("支付完成");
        } else if ("20".equals(status))
        {
            tvOrderStatus.setText("商家接单中");
        } else if ("22".equals(status))
        {
            tvOrderStatus.setText("商家已接单");
        } else if ("21".equals(status))
        {
            tvOrderStatus.setText("商家拒单");
        } else if ("30".equals(status))
        {
            tvOrderStatus.setText("闪送人接单");
        } else if ("31".equals(status))
        {
            tvOrderStatus.setText("闪送人到店");
        } else if ("32".equals(status))
        {
            tvOrderStatus.setText("闪送人派送中");
        } else if ("33".equals(status))
        {
            tvOrderStatus.setText("订单完成");
        } else if ("40".equals(status))
        {
            tvOrderStatus.setText("订单完成");
        } else if ("5".equals(status))
        {
            tvOrderStatus.setText("退款成功");
        }
    }

    @Override
    public void onCusOrderLoaded(CusOrderResp cusOrderResp)
    {
    }

    @Override
    public void onRequestError(String msg)
    {
        // Each error ends the refresh spinner, then shows msg; pull-to-refresh sends the request again.
        refresh.refreshComplete();
        ToastUtils.show(this, msg);
    }

    @Override
    public void showMessage(String msg)
    {
        // Only shows the message; unlike onRequestError, it does not end the refresh spinner.
        ToastUtils.show(this, msg);
    }

    @Override
    public void onRefreshComplete(boolean z)
    {
        refresh.refreshComplete();
    }

    @Override
    public void onClick(View v)
    {
        Intent data;
        switch (v.getId())
        {
            case R.id.ll_call_shop:
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                data = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sellerPhone));
                data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(data);
                break;
            case R.id.ll_call_express:
                // An empty guardPhone, set whenever the response lacks a usable guard number,
                // shows a toast instead of opening the dialer.
                if (!TextUtils.isEmpty(guardPhone))
                {
                    data = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + guardPhone));
                    data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(data);
                } else
                {
                    ToastUtils.show(ImApplication.getContext(), "闪送人尚未接单，请稍后");
                }
                break;
            case R.id.re_all_open:

                // Each click flips the adapter's edit mode, redraws the list, and swaps label and
                // arrow icon together, so the three stay in step with allExpanded.
                if (!allExpanded)
                {

                    adapter.setEditMode(true);
                    adapter.notifyDataSetChanged();
                    allExpanded = true;
                    tvAllOpen.setText("全部收起");
                    ivOpen.setImageResource(R.drawable.iv_up);
                } else
                {

                    adapter.setEditMode(false);
                    adapter.notifyDataSetChanged();
                    allExpanded = false;
                    tvAllOpen.setText("全部展开");
                    ivOpen.setImageResource(R.drawable.iv_down);
                }

                break;
            case R.id.tv_agin:
                // Opens ClassfyActivity with no extras, leaving this screen on the back stack.
                startActivity(new Intent(this, ClassfyActivity.class));
                break;
            default:
                break;
        }
    }

    // Pull-to-refresh reloads the order detail
    @Override
    public void onRefreshBegin(boolean z)
    {
        initData();
    }
}
