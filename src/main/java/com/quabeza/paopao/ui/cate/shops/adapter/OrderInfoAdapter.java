/*
 * Shows the items of a shopping cart as RecyclerView rows, reading each item, its count and its
 * prices from the object returned by ShoppingCartEntity.getInstance(). Rows are inflated from
 * list_product, and ButterKnife fills their views. On each bind the item's activity id decides
 * whether a promotion tag and a struck-through original price are shown. Amounts are printed in
 * the currency format of the default locale.
 */
package com.quabeza.paopao.ui.cate.shops.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;

import java.text.NumberFormat;

public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.InfoViewHolder> {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 购物车实体类
     */
    private ShoppingCartEntity entity;

    /**
     * 货币格式化
     */
    private NumberFormat nf;

    /**
     * The cart object is fetched once here. Every later bind reads whatever list that same object
     * holds at that moment.
     */
    public OrderInfoAdapter(Context context) {
        super();
        this.context = context;
        entity = ShoppingCartEntity.getInstance();
        nf = NumberFormat.getCurrencyInstance();
        // Caps the decimals at two, so with a US default locale 3.456 is printed as $3.46.
        nf.setMaximumFractionDigits(2);
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_product, parent, false);
        InfoViewHolder viewHolder = new InfoViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        // Items are cast to GoodsListBean, so any other type in the cart list fails here with
        // ClassCastException.
        GoodsListBean goodsItem = (GoodsListBean) entity.getList().get(position);
        // recycled holders may have the tag hidden by the default case
        holder.imgTag.setVisibility(View.VISIBLE);
        // Activity ids 4, 5, 6, 7 and 10 differ only in the tag image. In each of them the
        // original price is visible and the pay price is drawn in #FF4D44.
        switch (goodsItem.getActiId()){
            //折扣
            case 4:
                holder.imgTag.setImageResource(R.mipmap.icon_zhekou);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            case 5:
                holder.imgTag.setImageResource(R.mipmap.icon_renxin);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            //秒杀
            case 6:
                holder.imgTag.setImageResource(R.mipmap.icon_miaosha);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            //半价
            case 7:
                holder.imgTag.setImageResource(R.mipmap.icon_banjia);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            //提前购
            case 10:
                holder.imgTag.setImageResource(R.mipmap.icon_tiqian);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            // Any other id, such as 0, hides the tag and the original price and greys the pay
            // price. Every path sets all three properties, so a recycled row never keeps its
            // previous item's styling.
            default:
                holder.imgTag.setVisibility(View.GONE);
                holder.tvProPrice.setVisibility(View.GONE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#666666"));
                break;
        }
        holder.tvProName.setText(goodsItem.getGroupName(goodsItem.getGroupId()));
        // Shows the quantity as "x" followed by the count, so a count of 3 reads x3.
        holder.tvProNum.setText("x"+entity.getCountItem(goodsItem));
        holder.tvProPrice.setText(nf.format(entity.getMoneyItemOriginal(goodsItem)));
        // The strike-through flag is OR-ed into the paint flags, so applying it again to a
        // recycled row leaves the flags unchanged. It is set even when the original price is
        // hidden.
        holder.tvProPrice.getPaint().setFlags(holder.tvProPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvSinglePayPrice.setText(nf.format(entity.getMoneyItem(goodsItem)));
    }

    @Override
    public int getItemCount() {
        // A null cart list counts as zero rows, so onBindViewHolder is never called against it.
        return entity.getList()!=null?entity.getList().size():0;
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tag)
        AppCompatImageView imgTag;
        @BindView(R.id.tv_proName)
        AppCompatTextView tvProName;
        @BindView(R.id.tv_proNum)
        AppCompatTextView tvProNum;
        @BindView(R.id.tv_proPrice)
        AppCompatTextView tvProPrice;
        @BindView(R.id.tv_single_payPrice)
        AppCompatTextView tvSinglePayPrice;

        public InfoViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind locates OrderInfoAdapter$InfoViewHolder_ViewBinding by name and
            // uses it to fill the five annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

}
