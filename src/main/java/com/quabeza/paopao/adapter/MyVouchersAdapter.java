/*
 * Fills a RecyclerView with the vouchers for one order and also serves as the picker's way back.
 * Each row shows shop, value, condition and end date, and is greyed out with a notice when the
 * order's price, passed as cost, is too low. Tapping a usable row's button hands that voucher back
 * through the host activity's result and closes it.
 */
package com.quabeza.paopao.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.VoucherBean;

import java.util.List;

/**
 * Voucher picker rows for an order. A voucher can be used when the order's price reaches its
 * condition; using it returns voucherId, voucherPrice (its value) and voucherTypePrice (its
 * condition) to the screen that started the picker.
 */
public class MyVouchersAdapter extends RecyclerView.Adapter<MyVouchersAdapter.Holder> {
    private final Activity activity;
    private final List<VoucherBean> vouchers;
    /**
     * Fixed for the adapter's life, so a changed order price needs a new adapter.
     */
    private final double cost;

    public MyVouchersAdapter(Activity activity, List<VoucherBean> vouchers, double cost) {
        this.activity = activity;
        this.vouchers = vouchers;
        this.cost = cost;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_vouchers, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final VoucherBean voucher = vouchers.get(position);
        holder.shopName.setText(voucher.getShopName());
        holder.price.setText(voucher.getCouponValue() + "");
        holder.info.setText("满" + voucher.getCouponCondition() + "元可用");
        holder.endDate.setText("有效期至：" + voucher.getFailureTime());
        // Usable when the price meets or passes the condition: a cost of 30.0 with a condition of
        // 30 is usable, while 29.5 shows the notice and gets a disabled button drawn at 70%
        // opacity.
        boolean usable = cost >= voucher.getCouponCondition();
        holder.time.setVisibility(usable ? View.GONE : View.VISIBLE);
        // Set on every bind but only seen on unusable rows, since the visibility above hides it
        // otherwise.
        holder.time.setText("未满足使用条件");
        holder.used.setEnabled(usable);
        holder.used.setAlpha(usable ? 1f : 0.7f);
        // A new listener is set on each bind so a recycled row never returns the voucher of its
        // previous position.
        holder.used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("voucherId", voucher.getVoucherId());
                data.putExtra("voucherPrice", voucher.getCouponValue());
                data.putExtra("voucherTypePrice", voucher.getCouponCondition());
                // The starting screen receives RESULT_OK and the three extras in onActivityResult
                // once finish closes the picker.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView shopName;
        final TextView price;
        final TextView info;
        final TextView endDate;
        final TextView time;
        final View used;

        Holder(View itemView) {
            super(itemView);
            shopName = (TextView) itemView.findViewById(R.id.shop_name);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            info = (TextView) itemView.findViewById(R.id.tv_info);
            endDate = (TextView) itemView.findViewById(R.id.tv_voucherEndDate);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            used = itemView.findViewById(R.id.btn_used);
        }
    }
}
