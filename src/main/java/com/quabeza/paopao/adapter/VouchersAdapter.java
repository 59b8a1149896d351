/*
 * Fills voucher rows for a BaseQuickAdapter from VoucherList items. For each row, convert writes
 * the shop name, value, spending threshold, expiry text and remaining days. It then decides the
 * button state: expired or used vouchers get a disabled, faded button with matching text, and
 * other vouchers get a fully enabled one. The button's clicks are passed to the adapter's
 * child-click listener. MyViewHolder binds the button through ButterKnife so convert can reach it
 * directly.
 */
package com.quabeza.paopao.adapter;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.personal.voucher.VoucherList;

public class VouchersAdapter extends BaseQuickAdapter<VoucherList, VouchersAdapter.MyViewHolder> {

    public VouchersAdapter() {
        super(R.layout.item_vouchers);
    }

    @Override
    protected void convert(MyViewHolder helper, VoucherList item) {
        double voucherPrice = item.getCouponValue();
        double voucherTypePrice = item.getCouponCondition();
        int remainingDays = item.getRemainDays();
        helper.setText(R.id.shop_name, item.getShopName());
        // Adding an empty string prints the double as is, so a value of 10 shows as "10.0".
        helper.setText(R.id.tv_price, voucherPrice + "");
        helper.setText(R.id.tv_info, "满" + voucherTypePrice + "元可用");
        String voucherEndDate = item.getFailureTime();
        helper.setText(R.id.tv_voucherEndDate, "有效期至：" + voucherEndDate);
        helper.setText(R.id.tv_time, "剩余" + remainingDays + "日");
        int isFailure = item.getIsFailure();
        int useState = item.getUseState();
        // Expiry is checked before use state, so a voucher that is both expired and used shows the
        // expired text.
        if (isFailure == 1) {
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, "代金券已过期");
            helper.btnUsed.setEnabled(false);
            helper.btnUsed.setAlpha(0.7f);
        } else if (useState == 1) {
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, "代金券已使用");
            helper.btnUsed.setEnabled(false);
            helper.btnUsed.setAlpha(0.7f);
        } else {
            // A valid voucher shows the remaining-days text set above and restores the button's
            // enabled state and full alpha, because rows are reused.
            helper.setVisible(R.id.tv_time, true);
            helper.btnUsed.setEnabled(true);
            helper.btnUsed.setAlpha(1f);
        }
        // Registers the button id with BaseQuickAdapter so taps reach its item child click
        // listener instead of being consumed by the row.
        helper.addOnClickListener(helper.btnUsed.getId());

    }

    class MyViewHolder extends BaseViewHolder {
        @BindView(R.id.btn_used)
        AppCompatButton btnUsed;

        public MyViewHolder(View view) {
            super(view);
            // Binds btnUsed through the matching _ViewBinding class, so convert can use it without
            // findViewById.
            ButterKnife.bind(this, view);
        }
    }
}
