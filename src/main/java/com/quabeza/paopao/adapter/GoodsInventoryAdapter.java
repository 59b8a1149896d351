package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.bumptech.glide.e_2;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopCartBean;

import java.util.List;

/**
 * Groups are sellers from the cart; each group has a header with the seller name, and its children
 * are that seller's cart goods.
 */
public class GoodsInventoryAdapter extends GroupedRecyclerViewAdapter {

    private final List<ShopCartBean.CartSellerListBean.ShopListBean> shopList;

    public GoodsInventoryAdapter(Context context, List<ShopCartBean.CartSellerListBean.ShopListBean> shopList) {
        super(context);
        this.shopList = shopList;
    }

    @Override
    public int c() {
        // A null list yields 0 groups.
        return shopList != null ? shopList.size() : 0;
    }

    @Override
    public int k(int groupPosition) {
        // A null list or a null group yields 0 children. getSelfshopCartList itself is not checked
        // for null.
        if (null == shopList || null == shopList.get(groupPosition)) {
            return 0;
        }
        return shopList.get(groupPosition).getSelfshopCartList().size();
    }

    @Override
    public boolean l(int groupPosition) {
        return true;
    }

    @Override
    public boolean m(int groupPosition) {
        // m returns false and o returns 0 for every group, and b binds nothing.
        return false;
    }

    @Override
    public int n(int groupPosition) {
        return R.layout.item_goods_inventory_head;
    }

    @Override
    public int o(int groupPosition) {
        return 0;
    }

    @Override
    public int p(int groupPosition) {
        return R.layout.item_goods_inventory;
    }

    @Override
    public void a(BaseViewHolder holder, int groupPosition) {
        holder.a(R.id.tv_shop_name, shopList.get(groupPosition).getSellerName());
    }

    @Override
    public void b(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void a(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Cart entries are cast to Goods, so any other element type throws ClassCastException.
        Goods goods = (Goods) shopList.get(groupPosition).getSelfshopCartList().get(childPosition);
        // Items with isChoose 0 return here, so nothing in the row is set for them.
        if (goods.getIsChoose() == 0) {
            return;
        }
        holder.a(R.id.tv_good_name, goods.getGoodsName());
        // actiType "1" or "2" shows the discount tag, the activity price and the struck-through
        // original price. Discount "8" is shown as "8折".
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            holder.a(R.id.tv_zhe, goods.getDiscount() + "折");
            holder.a(R.id.tv_zhe, true);
            holder.a(R.id.tv_good_active, true);
            holder.a(R.id.tv_good_money, "¥" + goods.getActiPrice());
            AppCompatTextView price = (AppCompatTextView) holder.a(R.id.tv_good_money_old);
            price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
            holder.a(R.id.tv_good_money_old, "¥" + goods.getGoodsPrice());
            holder.a(R.id.tv_good_money_old, true);
        } else {
            holder.a(R.id.tv_good_active, false);
            holder.a(R.id.tv_zhe, false);
            // The plain price is shown as "¥ " followed by the price, with a space after the sign.
            holder.a(R.id.tv_good_money, "¥ " + goods.getGoodsPrice());
            holder.a(R.id.tv_good_money_old, false);
        }
        AppCompatImageView imgGood = (AppCompatImageView) holder.a(R.id.img_good);
        e_2.b(d).a("http://img.shop.example:88/" + goods.getImageUrl())
                .a(R.drawable.plhold).a(imgGood);
    }
}
