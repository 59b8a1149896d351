/*
 * Returns the "my orders" tab fragment, with takeout orders at 0 and errand orders at 1. It caches
 * by position in a static SparseArray.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.RunningOrderFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.TakeoutOrderFragment;

public class OrderFactory {

    //外卖订单编号
    private static final int TAKEOUT_ORDER = 0;
    //跑腿订单编号
    private static final int RUNNING_ORDER = 1;

    private static SparseArray<Fragment> fragments=new SparseArray<>();

    public static Fragment createFragment(int position){
        Fragment fragment = fragments.get(position);
        // A cached instance that is already added is not handed out again. A new fragment replaces
        // it, so the cache holds the newest unattached copy.
        if (fragment==null || fragment.isAdded()){
            switch (position){
                case TAKEOUT_ORDER:
                    //外卖订单页面
                    fragment=new TakeoutOrderFragment();
                    break;

                case RUNNING_ORDER:
                    //跑腿订单页面
                    fragment=new RunningOrderFragment();
                    break;

            }
            fragments.put(position,fragment);
        }

        return  fragment;
    }

}
