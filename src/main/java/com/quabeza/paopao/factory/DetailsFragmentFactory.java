/*
 * Returns the two fragments of the takeout order detail screen: the status view at position 0 and
 * the detail view at position 1. Instances come from a static SparseArray cache keyed by position,
 * and a cached fragment is replaced with a new one once it is added.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.order.details.fragment.OrderStatusFragment;
import com.quabeza.paopao.ui.personal.order.details.fragment.TakeOrderDetailFragment;

/**
 * describe : 订单详情页面 的工厂
 *
 */

public class DetailsFragmentFactory {
    //OrderDetailActivity订单状态Fragment
    private static final int FRAGMENT_ORDERSTATUS=0;

    //OrderDetailActivity订单详情Fragment
    private static final int FRAGMENT_ORDERDETAILS=1;

    private static SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);

        if (fragment == null || fragment.isAdded()) {
            switch (position) {

                case FRAGMENT_ORDERSTATUS:
                    fragment = new OrderStatusFragment();
                    break;
                case FRAGMENT_ORDERDETAILS:
                    fragment = new TakeOrderDetailFragment();
                    break;

            }
            // This also runs for unmatched positions, so any value other than 0 or 1 stores null
            // and returns null.
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
