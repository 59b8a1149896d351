/*
 * Returns the two fragments of the errand order detail screen: the shared status view at 0 and the
 * errand-specific detail view at 1. They are cached in a static SparseArray keyed by position.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.order.details.fragment.OrderStatusFragment;
import com.quabeza.paopao.ui.personal.order.details.fragment.RunOrderDetailFragment;

/**
 * describe :跑腿订单详情页面工厂
 *
 */

public class RunDetailsFragmentFactory {
    //OrderDetailActivity订单状态Fragment
    private static final int FRAGMENT_ORDERSTATUS=0;

    //OrderDetailActivity订单详情Fragment
    private static final int FRAGMENT_ORDERDETAILS=1;

    private static SparseArray<Fragment> fragments = new SparseArray<>();

    public static Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);

        // The cache is rebuilt on null or when the cached instance is attached. For example, a
        // second call for 1 after the first fragment was added yields a new
        // RunOrderDetailFragment.
        if (fragment == null || fragment.isAdded()) {
            switch (position) {

                case FRAGMENT_ORDERSTATUS:
                    fragment = new OrderStatusFragment();
                    break;
                case FRAGMENT_ORDERDETAILS:
                    fragment = new RunOrderDetailFragment();
                    break;

            }
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
