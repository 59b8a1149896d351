/*
 * Binds user vouchers in a BaseQuickAdapter list. Each row shows the coupon value, the spending
 * condition, the voucher name, the expiry time and the type name. A row is dimmed when its
 * condition is above the current end price read from MyVoucherActivity's static instance, or when
 * the voucher is expired. In check mode each row shows a checkbox, ticked only on the selected
 * adapter position, and checkbox taps are registered as child clicks for the list's owner to
 * handle.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.VoucherResp;
import com.quabeza.paopao.ui.activity.MyVoucherActivity;

public class VoucherAdapter extends BaseQuickAdapter<VoucherResp.UserVoucheListBean, BaseViewHolder> {
    private final Context context;
    private int selectedPosition;
    private boolean hasSelection = false;
    private boolean checkMode = false;

    public VoucherAdapter(int layoutResId, MyVoucherActivity activity) {
        super(layoutResId);
        this.context = activity;
    }

    /**
     * A separate flag is kept alongside the position so that "nothing selected" is different from
     * selecting position 0. Setting these does not redraw any rows.
     */
    public void setSelectedPosition(int selectedPosition, boolean selection){
        this.selectedPosition = selectedPosition;
        this.hasSelection = selection;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VoucherResp.UserVoucheListBean item) {
        bindVoucher(helper, item);
    }

    protected void bindVoucher(BaseViewHolder helper, final VoucherResp.UserVoucheListBean item) {
        final double price = MyVoucherActivity.instance.getEndPrice();
        RelativeLayout reVoucher = helper.getView(R.id.re_voucher);
        // A voucher is dimmed to 0.3 only when a positive end price falls below its condition. For
        // example, a price of 50 with a condition of 100 is dimmed, while a price of 0 or less
        // leaves every voucher at full opacity under this rule.
        if (price < item.getCondition() && price > 0) {
            reVoucher.setAlpha(0.3f);
        } else {
            reVoucher.setAlpha(1.0f);
        }
        // Expiry is checked after the price rule, so an expired voucher is dimmed even when its
        // condition is met.
        if("1".equals(item.getIsExpired())){
            reVoucher.setAlpha(0.3f);
        }
        helper.setText(R.id.tv_price, String.valueOf(item.getCouponValue()));
        // A condition of zero or less shows "无门槛" (no minimum). Otherwise the text is "满" +
        // condition + "元可用", meaning the voucher can be used once spending reaches that amount.
        if (item.getCondition() <= 0) {
            helper.setText(R.id.tv_voucher_message, "无门槛");
        } else {
            helper.setText(R.id.tv_voucher_message, "满" + item.getCondition() +"元可用");
        }
        helper.setText(R.id.tv_money_box, item.getVoucherName());
        helper.setText(R.id.tv_time, "有效期至："+item.getFailureTime());
        helper.setText(R.id.tv_voucher_name,item.getVoucherTypeName());
        if (checkMode) {
            helper.setVisible(R.id.cb_box, true);
        } else {
            helper.setVisible(R.id.cb_box, false);
        }

        // Compared with getAdapterPosition, so selectedPosition must use the same numbering, which
        // counts any header rows the adapter holds.
        if (hasSelection && (selectedPosition == helper.getAdapterPosition())) {
            helper.setChecked(R.id.cb_box, true);
        } else {
            helper.setChecked(R.id.cb_box, false);
        }
        // Makes cb_box taps reach the adapter's child-click listener instead of being handled
        // here.
        helper.addOnClickListener(R.id.cb_box);
    }
}
