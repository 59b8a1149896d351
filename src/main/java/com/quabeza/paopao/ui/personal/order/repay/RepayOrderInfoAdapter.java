/*
 * Shows each product of a repay order as a row. Rows whose activity id is 4, 5, 6, 7 or 10 get a
 * tag image, a struck-through total price and a red pay price. Any other id hides the tag and
 * total price and greys the pay price. The product name gets the property name in parentheses and
 * the spec name in brackets, unless either is "-1". Both prices go through one shared currency
 * formatter.
 */
package com.quabeza.paopao.ui.personal.order.repay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.personal.RepayOrder;

import java.text.NumberFormat;
import java.util.List;

public class RepayOrderInfoAdapter extends RecyclerView.Adapter<RepayOrderInfoAdapter.InfoViewHolder> {
    private Context context;
    private final List<RepayOrder.ProductListBean> productList;
    private String proName;
    /**
     * Created once in the constructor and reused for both price fields of every row.
     */
    private NumberFormat nf;

    public RepayOrderInfoAdapter(Context context, List<RepayOrder.ProductListBean> productList) {
        this.context = context;
        this.productList = productList;
        // Uses the default locale's currency, so the symbol and separators follow the device.
        // Capping at two fraction digits means 9.999 is shown as 10.00 in a locale whose currency
        // has two decimals.
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);

    }


    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with `attachToRoot` false gives the row the parent's layout params,
        // while `RecyclerView` attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_product, parent, false);
        return new InfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        RepayOrder.ProductListBean productListBean = productList.get(position);
        // A recycled holder may still have the tag hidden from a previous item
        holder.imgTag.setVisibility(View.VISIBLE);
        // The five promotional ids differ only in the tag image.
        switch (productListBean.getActivityId()) {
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
            case 6:
                holder.imgTag.setImageResource(R.mipmap.icon_miaosha);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            case 7:
                holder.imgTag.setImageResource(R.mipmap.icon_banjia);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            case 10:
                holder.imgTag.setImageResource(R.mipmap.icon_tiqian);
                holder.tvProPrice.setVisibility(View.VISIBLE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#FF4D44"));
                break;
            // Any id not listed, including 0 or an unknown value, is shown without tag or original
            // price.
            default:
                holder.imgTag.setVisibility(View.GONE);
                holder.tvProPrice.setVisibility(View.GONE);
                holder.tvSinglePayPrice.setTextColor(Color.parseColor("#666666"));
                break;
        }
        // Built into a field that every bind overwrites. For name "Tea", property "Large" and spec
        // "Box" it becomes "Tea(Large)[Box]". With property "-1" it becomes "Tea[Box]".
        proName = productListBean.getProName();
        // `TextUtils.equals` accepts null, so a null property name is not treated like "-1" and is
        // appended.
        if (!TextUtils.equals(productListBean.getProPropertyName(), "-1")) {
            proName = proName + "(" + productListBean.getProPropertyName() + ")";
        }
        if (!TextUtils.equals(productListBean.getSpecName(), "-1")) {
            proName = proName + "[" + productListBean.getSpecName() + "]";
        }
        holder.tvProName.setText(proName);
        // A quantity of 3 is shown as "x3".
        holder.tvProNum.setText("x" + productListBean.getProNum());
        holder.tvProPrice.setText(nf.format(productListBean.getGoodAllPrice()));
        // OR-ing the strike-through flag keeps the paint's other flags, and setting it again on a
        // recycled row changes nothing. It stays set even while the field is hidden.
        holder.tvProPrice.getPaint().setFlags(holder.tvProPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvSinglePayPrice.setText(nf.format(productListBean.getGoodsSinglePayPrice()));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        return productList != null ? productList.size() : 0;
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
            // `ButterKnife.bind` locates the matching binding class and runs its constructor to
            // fill the fields above. The returned unbinder is not kept here.
            ButterKnife.bind(this, itemView);
        }
    }
}
