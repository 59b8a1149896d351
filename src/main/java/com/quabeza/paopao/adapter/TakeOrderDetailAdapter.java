/*
 * Shows an order's goods grouped by shop in a grouped RecyclerView. Each shop is a group with a
 * header carrying the shop name and one child row per goods item; groups have no footer. A child
 * row shows the goods name, quantity, an image loaded with Glide, and a price, with the activity
 * price shown first when the acti type is "1" or "2". It also shows a refund label picked by the
 * item's refund sign. Tapping the label in the "0" or "4" state passes the item's order goods id
 * to the static TakeOrderDetailFragment instance so that it opens its refund dialog.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.OrderDetailResp;
import com.quabeza.paopao.ui.personal.order.details.fragment.TakeOrderDetailFragment;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class TakeOrderDetailAdapter extends GroupedRecyclerViewAdapter {
    private Context context;
    /**
     * Holds the caller's list reference as passed, not a copy, so the caller's later edits to the
     * list show up once the adapter is told to refresh.
     */
    private List<OrderDetailResp.OrderShopListBean> shopList;
    private boolean editMode = false;
    private int selectedPosition = 0;


    public TakeOrderDetailAdapter(Context context, List<OrderDetailResp.OrderShopListBean> shopList){
        super(context);
        this.context = context;
        this.shopList=shopList;

    }

    /**
     * Clears selectedPosition back to 0 whenever the mode is switched; it does not redraw
     * anything, so the caller has to trigger a refresh afterwards.
     */
    public void setEditMode(boolean isEditMode) {
        selectedPosition = 0;
        editMode = isEditMode;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the adapter draws nothing instead of throwing.
        return shopList != null ? shopList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The shopList null check comes first so that get() is never called on a null list, and a
        // shop whose goods list is null reports zero children. This is what keeps
        // onBindChildViewHolder from being reached for such a shop.
        if (shopList==null || shopList.get(groupPosition).getGoodsDetailList()==null){
            return  0;
        }else {
            return shopList.get(groupPosition).getGoodsDetailList().size();
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, which pairs with onBindHeaderViewHolder filling in the shop
        // name.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // No group has a footer, so getFooterLayout returning 0 and the empty footer binder go
        // together with this.
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_goods_inventory_head;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Every child row uses the same layout, whatever its view type.
        return R.layout.item_order_detail;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int position) {
        // The position here is the group index, so the header text is the name of the shop at that
        // index.
        holder.setText(R.id.tv_shop_name,shopList.get(position).getShopName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(final  BaseViewHolder holder, final int groupPosition, final int childPosition) {
        holder.setText(R.id.tv_goods_name,shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsName());
        // The quantity is prefixed with "x "; for example, a goods number of 3 shows as "x 3".
        holder.setText(R.id.tv_good_number2,"x "+shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsNum());
        ImageView imageView = holder.get(R.id.iv_goods_img);
        // The image address is Constants.BASE_IMAGE_URL followed directly by the item's image
        // path.
        Glide.with(context).load(Constants.BASE_IMAGE_URL + shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsImage()).into(imageView);
        // When the acti type is "1" or "2", the activity price becomes the main price and the
        // re_activi block is shown with the plain goods price. For example, an activity price of 8
        // and a goods price of 10 show "¥ 8" in the main slot and "10" in the block. Any other
        // acti type shows the goods price as the main price and hides the block.
        if("1".equals(shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getActiType()) ||
                "2".equals(shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getActiType())){
            holder.setText(R.id.tv_active_price2,"¥ "+shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getActivityPrice());
            holder.setVisible(R.id.re_activi,true);
            holder.setText(R.id.tv_good_price2,""+shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsPrice());
        }else {
            holder.setText(R.id.tv_active_price2,"¥ "+shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getGoodsPrice());
            holder.setVisible(R.id.re_activi,false);
        }
        // Held in a final local so that the click listener below can read the sign the row was
        // bound with.
        final String refundSign=shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getRefundSign();
        TextView orderStatusTV=holder.get(R.id.tv_order_status);
        // The label is made visible again before the branches run, because a recycled holder may
        // still be hidden from an earlier item that fell into the final else branch.
        holder.setVisible(R.id.tv_order_status,true);
        // Signs "0" and "4" show "退款" (refund) on bg_button_shape. "1" shows "申请退款中" (refund
        // requested), "2" shows "退款中" (refunding) and "3" shows "已退款" (refunded), each on
        // goods_detail_btn_normal. Any other value, null included, hides the label.
        if ("0".equals(refundSign)){
            orderStatusTV.setText("退款");
            holder.setBackgroundRes(R.id.tv_order_status,R.drawable.bg_button_shape);
        }else if ("1".equals(refundSign)){
            orderStatusTV.setText("申请退款中");
            holder.setBackgroundRes(R.id.tv_order_status,R.drawable.goods_detail_btn_normal);
        }else if ("2".equals(refundSign)){
            orderStatusTV.setText("退款中");
            holder.setBackgroundRes(R.id.tv_order_status,R.drawable.goods_detail_btn_normal);
        }else if ("3".equals(refundSign)){
            orderStatusTV.setText("已退款");
            holder.setBackgroundRes(R.id.tv_order_status,R.drawable.goods_detail_btn_normal);
        }else if ("4".equals(refundSign)){
            orderStatusTV.setText("退款");
            holder.setBackgroundRes(R.id.tv_order_status,R.drawable.bg_button_shape);
        }else {
            holder.setVisible(R.id.tv_order_status,false);
        }

        //退款
        orderStatusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two states that show the plain refund label react; a click in any other
                // state does nothing.
                if ("0".equals(refundSign) || "4".equals(refundSign)){
                    // The id is looked up when the click happens, using the group and child
                    // positions captured at bind time.
                    String orderGoodsId= shopList.get(groupPosition).getGoodsDetailList().get(childPosition).getOrderGoodsId();
                    // Relies on the fragment's static instance field being set when the click
                    // happens.
                    TakeOrderDetailFragment.instance.showRefundDialog(orderGoodsId);
                }
            }
        });

    }




}
