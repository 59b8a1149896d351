/*
 * Connects the five view fields of MyVoucherActivity to the views under a given root, and later
 * disconnects them. The constructor finds each id with Utils.findRequiredViewAsType, which fails
 * if a view is missing or has another type. unbind nulls the stored target first, so a second call
 * throws, then nulls each field so the activity stops holding its views.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MyVoucherActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. null means the bindings were already cleared.
     */
    private MyVoucherActivity target;

    public MyVoucherActivity_ViewBinding(MyVoucherActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when this id cannot be bound.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.waimaiVouchers = Utils.findRequiredViewAsType(source, R.id.waimai_vouchers, "field 'waimaiVouchers'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmoothRefreshLayout.class);
        target.tvNoVoucher = Utils.findRequiredViewAsType(source, R.id.tv_no_voucher, "field 'tvNoVoucher'", TextView.class);
        target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order, "field 'rlNoOrder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyVoucherActivity target = this.target;
        // This guard makes unbind usable only once per binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.waimaiVouchers = null;
        target.refresh = null;
        target.tvNoVoucher = null;
        target.rlNoOrder = null;
    }
}
