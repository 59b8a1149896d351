/*
 * Lists an order's products in a RecyclerView, one list_product row each, using the list given to
 * the constructor, and shows no rows if that list is null. For each row, onBindViewHolder picks
 * the activity badge and price styling from the product's activity id. It builds the title from
 * name, spec and property, and formats the quantity and two prices. Prices come in as strings and
 * go through Double.parseDouble, so a price that is not a number throws NumberFormatException. The
 * original total is struck through by OR-ing the flag into the paint's existing flags, so its
 * other flags are kept.
 */
package com.quabeza.paopao.ui.personal.order.details.adapter;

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
import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;

import java.text.NumberFormat;
import java.util.List;

/**
 * @class: DetailsAdapter
 * @description: 满天星详情---商品列表的adapter
 */
public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {

    private List<OneCateOrderDetail.DataBean.ProductListBean> mData;
    private Context context;
    private final NumberFormat nf;

    public DetailsAdapter(List<OneCateOrderDetail.DataBean.ProductListBean> mData, Context context) {
        this.mData = mData;
        this.context = context;

        // Created once and reused for every row. It uses the default locale's currency symbol and
        // shows at most two decimals.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached to it, so the row gets the parent's layout
        // params while RecyclerView adds the row itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_product, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(DetailsAdapter.ViewHolder holder, final int position) {
        // Reset to visible first because holders are reused and the default branch hides the
        // badge. Without this, a reused row that last showed a product with no activity would keep
        // its badge hidden. Activity ids are compared as strings.
        holder.imgTag.setVisibility(View.VISIBLE);
        //判断商品是否参与活动
        switch (mData.get(position).getActivityId()) {
            //限时活动
            case "4":
                holder.imgTag.setImageResource(R.mipmap.icon_zhekou);
                holder.tvProPrice.setVisibility(View.VISIBLE);

                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));

                break;
            //人心活动
            case "5":
                holder.imgTag.setImageResource(R.mipmap.icon_renxin);
                holder.tvProPrice.setVisibility(View.VISIBLE);

                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));

                break;
            //秒杀活动
            case "6":
                holder.imgTag.setImageResource(R.mipmap.icon_miaosha);
                holder.tvProPrice.setVisibility(View.VISIBLE);

                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));

                break;
            //拼x口价活动
            case "7":
                holder.imgTag.setImageResource(R.mipmap.icon_banjia);
                holder.tvProPrice.setVisibility(View.VISIBLE);

                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));

                break;
            //预售活动
            case "10":
                holder.imgTag.setImageResource(R.mipmap.icon_tiqian);
                holder.tvProPrice.setVisibility(View.VISIBLE);

                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));

                break;
            //默认情况
            default:
                // Any other id hides the badge and the original price and draws the paid price in
                // grey, so a product with no activity shows only what was paid.
                holder.imgTag.setVisibility(View.GONE);
                holder.tvProPrice.setVisibility(View.GONE);

                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#666666"));

                break;
        }

        String proName = mData.get(position).getProName();
        String specName = mData.get(position).getSpecName();
        String proPropertyName = mData.get(position).getProPropertyName();
        // The title is the name, followed by [spec] and (property) unless either equals "-1". For
        // example, name Tea, spec Large and property -1 give Tea[Large].
        StringBuilder builder = new StringBuilder(proName);

        if (!"-1".equals(specName)) {
            builder.append("[").append(specName).append("]");
        }

        if (!"-1".equals(proPropertyName)) {
            builder.append("(").append(proPropertyName).append(")");
        }

        holder.tvProName.setText(builder);

        //设置商品数量
        String proNum = mData.get(position).getProNum();
        // The quantity gets an x prefix, so 3 becomes x3.
        holder.tvProNum.setText("x" + proNum);

        //商品原总价
        holder.tvProPrice.setText(nf.format(Double.parseDouble(mData.get(position).getGoodAllPrice())));

        //中间划线
        holder.tvProPrice.getPaint().setFlags(holder.tvProPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //单品支付价格
        holder.tvSinglePayPrice.setText(nf.format(Double.parseDouble(mData.get(position).getGoodsSinglePayPrice())));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no holder is bound against null data.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Holds one row's views. ButterKnife.bind fills them from the inflated row through the
     * matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proName)
        AppCompatTextView tvProName;
        @BindView(R.id.tv_proNum)
        AppCompatTextView tvProNum;
        @BindView(R.id.tv_proPrice)
        AppCompatTextView tvProPrice;
        @BindView(R.id.img_tag)
        AppCompatImageView imgTag;
        @BindView(R.id.tv_single_payPrice)
        AppCompatTextView tvSinglePayPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
