/*
 * Returns the voucher tab fragments, with takeout vouchers at 0 and errand vouchers at 1. Each is
 * built once and cached in a static SparseArray keyed by position.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.vouchers.fragment.VouchersPaoTuiFragment;
import com.quabeza.paopao.ui.personal.vouchers.fragment.VouchersWaiMaiFragment;

/**
 * describe:优惠券工厂
 *
 */

public class VoucherFactory {
    //外卖优惠券编号
    private static final int WAIMAI_VOUCHER = 0;
    //跑腿优惠券编号
    private static final int PAOTUI_Voucher = 1;


    private static SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);
        // Only a missing entry triggers creation; there is no isAdded check. So a position keeps
        // returning its first instance, and an unmatched position stores and returns null.
        if (fragment == null) {
            switch (position) {
                case WAIMAI_VOUCHER:
                    //外卖优惠券页面
                    fragment = new VouchersWaiMaiFragment();
                    break;

                case PAOTUI_Voucher:
                    //跑腿优惠券页面
                    fragment = new VouchersPaoTuiFragment();
                    break;

            }
            fragments.put(position, fragment);
        }

        return fragment;
    }
}
