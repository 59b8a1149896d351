/*
 * Lists an order's goods grouped by shop in a grouped recycler view. Each shop gets a header with
 * its name and one child row per goods line, with no footers. A child row shows name, quantity,
 * image, the price (with the original price when an activity applies) and a refund status label.
 * Clicking a refundable label calls the static OrderDetailActivity.instance to open the refund
 * dialog, so that activity must be alive.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.OrderDetailBean;
import com.quabeza.paopao.ui.activity.OrderDetailActivity;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class OrderDetailAdapter extends GroupedRecyclerViewAdapter {
    private boolean expanded = false;
    private int position = 0;

    private List<OrderDetailBean.OrderShopListBean> orderShops;

    private Context context;

    public OrderDetailAdapter(FragmentActivity context, List<OrderDetailBean.OrderShopListBean> orderShops) {
        super(context);
        this.context = context;
        this.orderShops = orderShops;
    }

    public void setExpanded(boolean expanded) {
        this.position = 0;
        this.expanded = expanded;
    }

    @Override
    public int getGroupCount() {
        // A null shop list gives zero groups, so the adapter can be created before the order data
        // arrives.
        return orderShops != null ? orderShops.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null goods list gives zero children, so that shop shows only its header.
        if (orderShops != null && orderShops.get(groupPosition).getGoodsDetailList() != null) {
            return orderShops.get(groupPosition).getGoodsDetailList().size();
        }
        return 0;
    }

    @Override
    public int getHeaderLayout(int groPosition) {
        return R.layout.item_goods_inventory_head;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.item_order_detail;
    }

    @Override
    public int getFooterLayout(int groPosition) {
        return 0;
    }

    /**
     * 每组都有头部
     */
    @Override
    public boolean hasHeader(int groPosition) {
        return true;
    }

    /**
     * 每组都没有尾部
     */
    @Override
    public boolean hasFooter(int groPosition) {
        return false;
    }

    /**
     * 绑定组的头部内容
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groPosition) {
        holder.setText(R.id.tv_shop_name, orderShops.get(groPosition).getShopName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    /**
     * 绑定项目内容
     */
    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {
        holder.setText(R.id.tv_goods_name, orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsName());
        holder.setText(R.id.tv_good_number2, "x " + orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsNum());
        ImageView img = (ImageView) holder.get(R.id.iv_goods_img);
        Glide.with(context).load(Constants.BASE_IMAGE_URL + orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsImage()).into(img);
        // Activity types "1" and "2" show the activity price as the main price and show the goods
        // price in the extra block. Any other type shows the goods price and hides that block.
        if ("1".equals(orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getActiType())
                || "2".equals(orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getActiType())) {
            //显示活动价
            holder.setText(R.id.tv_active_price2, "¥ " + orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getActivityPrice());
            holder.setText(R.id.tv_good_price2, orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsPrice() + "");
            holder.setVisible(R.id.re_activi,true);
        } else {
            holder.setText(R.id.tv_active_price2, "¥ " + orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsPrice());
            holder.setVisible(R.id.re_activi,false);
        }
        final String refundSign = orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getRefundSign();
        final TextView textView = (TextView) holder.get(R.id.tv_order_status);
        // The label is made visible first and hidden only in the final branch, so a recycled row
        // never keeps an earlier hidden state. Signs "0" and "4" show a refund button, "1" to "3"
        // show progress states in the normal style, and any other value hides the label.
        holder.setVisible(R.id.tv_order_status, true);
        if ("0".equals(refundSign))//退款
        {
            textView.setText("退款");
            holder.setBackgroundRes(R.id.tv_order_status, R.drawable.bg_button_shape);

        } else if ("1".equals(refundSign))//申请退款中
        {
            textView.setText("申请退款中");
            holder.setBackgroundRes(R.id.tv_order_status, R.drawable.goods_detail_btn_normal);
        } else if ("2".equals(refundSign))//退款中
        {
            textView.setText("退款中");
            holder.setBackgroundRes(R.id.tv_order_status, R.drawable.goods_detail_btn_normal);
        } else if ("3".equals(refundSign))//已退款
        {
            textView.setText("已退款");
            holder.setBackgroundRes(R.id.tv_order_status, R.drawable.goods_detail_btn_normal);
        } else if ("4".equals(refundSign))//退款
        {
            textView.setText("退款");
            holder.setBackgroundRes(R.id.tv_order_status, R.drawable.bg_button_shape);

        } else {
            holder.setVisible(R.id.tv_order_status, false);
        }
        // The listener captures this bind's refund sign and positions. Only signs "0" and "4"
        // react, opening the dialog with that goods line's order-goods id. Clicks in the progress
        // states do nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(refundSign) || "4".equals(refundSign)) {

                    OrderDetailActivity.instance.showRefundDialog(orderShops.get(groupPosition).getGoodsDetailList().get(childPosition).getOrderGoodsId());
                }

            }
        });
    }
}
