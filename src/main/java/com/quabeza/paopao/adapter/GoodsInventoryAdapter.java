/*
 * Lists a cart's goods grouped by shop in a grouped RecyclerView: each group is one shop with a
 * header showing the seller name, and each child is one entry of that shop's cart list, cast to
 * Goods. Unchosen items are collapsed to zero height rather than removed, so group and child
 * counts still match the backing lists. setRowShown remembers each row's original height in a view
 * tag, so a recycled row that was collapsed can be expanded again.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopCartBean;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class GoodsInventoryAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing list, one entry per shop group; when null, no groups are shown.
     */
    private final List<ShopCartBean.CartSellerListBean.ShopListBean> shopList;

    public GoodsInventoryAdapter(Context context, List<ShopCartBean.CartSellerListBean.ShopListBean> shopList) {
        super(context);
        this.shopList = shopList;
    }

    @Override
    public int getGroupCount() {
        return shopList != null ? shopList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null group entry counts as empty, but that entry's cart list is read without a null
        // check.
        if (null == shopList || null == shopList.get(groupPosition)) {
            return 0;
        }
        return shopList.get(groupPosition).getSelfshopCartList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // hasFooter returns false and getFooterLayout returns 0 for every group, and onBindFooterViewHolder binds nothing.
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
    public int getChildLayout(int groupPosition) {
        return R.layout.item_goods_inventory;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header shows only the seller name of the group's shop.
        holder.setText(R.id.tv_shop_name, shopList.get(groupPosition).getSellerName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Each child must be a Goods, or the cast throws ClassCastException.
        Goods goods = (Goods) shopList.get(groupPosition).getSelfshopCartList().get(childPosition);
        // Items with isChoose 0 collapse their row and return here, so nothing else in the row is set for them.
        if (goods.getIsChoose() == 0) {
            setRowShown(holder, false);
            return;
        }
        setRowShown(holder, true);
        holder.setText(R.id.tv_good_name, goods.getGoodsName());
        // Activity types "1" and "2" show the discount badge, use the activity price as the main
        // price and strike through the regular price; a discount of "8" renders as "8折". Any other
        // type shows only the regular price.
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            holder.setText(R.id.tv_zhe, goods.getDiscount() + "折");
            holder.setVisible(R.id.tv_zhe, true);
            holder.setVisible(R.id.tv_good_active, true);
            holder.setText(R.id.tv_good_money, "¥" + goods.getActiPrice());
            AppCompatTextView price = (AppCompatTextView) holder.get(R.id.tv_good_money_old);
            // OR-ing into the existing flags keeps the other paint flags, and repeating it on a
            // recycled view changes nothing.
            price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
            holder.setText(R.id.tv_good_money_old, "¥" + goods.getGoodsPrice());
            holder.setVisible(R.id.tv_good_money_old, true);
        } else {
            holder.setVisible(R.id.tv_good_active, false);
            holder.setVisible(R.id.tv_zhe, false);
            // The regular price has a space after the currency sign here, unlike the
            // activity-price branch.
            holder.setText(R.id.tv_good_money, "¥ " + goods.getGoodsPrice());
            holder.setVisible(R.id.tv_good_money_old, false);
        }
        AppCompatImageView imgGood = (AppCompatImageView) holder.get(R.id.img_good);
        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + goods.getImageUrl())
                .placeholder(R.drawable.plhold).into(imgGood);
    }

    /**
     * Collapses or restores a row through its layout height and visibility. The height is stored
     * in a tag keyed by R.id.img_good only the first time, so the first call decides the value
     * restored later. A row first seen with WRAP_CONTENT gets WRAP_CONTENT back whenever it is
     * shown again, even if that first call collapsed it.
     */
    private void setRowShown(BaseViewHolder holder, boolean shown) {
        View row = holder.itemView;
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        // Without layout params there is no height to save, so only visibility changes.
        if (lp == null) {
            row.setVisibility(shown ? View.VISIBLE : View.GONE);
            return;
        }
        if (row.getTag(R.id.img_good) == null) {
            row.setTag(R.id.img_good, lp.height);
        }
        // The tag was set before this line on this or an earlier call, so unboxing it does not see
        // null.
        lp.height = shown ? (Integer) row.getTag(R.id.img_good) : 0;
        row.setLayoutParams(lp);
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
