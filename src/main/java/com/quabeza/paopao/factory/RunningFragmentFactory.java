/*
 * Returns the four errand order-management tab fragments: all orders at 0, awaiting acceptance at
 * 1, in delivery at 2 and completed at 3. One static SparseArray cache keyed by position is shared
 * across callers. A tab's cached fragment is reused until it is added, after which a new one is
 * made on the next request.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.AllRunningOrderFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.RunningCompleteFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.RunningUncertainFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.RunningUnderwayFragment;

/**
 * describe : 跑腿的订单管理页面 工厂
 *
 */

public class RunningFragmentFactory {
    //AllRunningOrderFragment（全部） 跑腿订单管理
    private static final int FRAGMENT_RUNNING_ALLORDER=0;
    //RunningUncertainFragment(待接单) 跑腿订单管理
    private static final int FRAGMENT_RUNNING_UNCERTAIN=1;
    //RunningUnderwayFragment(配送中) 跑腿订单管理
    private static final int FRAGMENT_RUNNING_UNDERWAY=2;
    //RunningCompleteFragment(已完成) 跑腿订单管理
    private static final int FRAGMENT_RUNNING_COMPLETE=3;
    /**
     * Static, so cached fragments outlive any single screen and are seen by every caller of
     * createFragment.
     */
    private  static SparseArray<Fragment> fragments = new SparseArray<>();





    /**
     * Looks up the cache first and builds a fragment only when the entry is missing or already
     * attached.
     */
    public static Fragment createFragment(int position) {

        //去检查是否创建过，如果创建过直接取出
        Fragment fragment = fragments.get(position);

        //否则根据position来判断应该创建哪个页面的Fragment

        if (fragment == null || fragment.isAdded()){
            switch (position) {
                //AllRunningOrderFragment（全部） 跑腿订单管理
                case FRAGMENT_RUNNING_ALLORDER:
                    fragment = new AllRunningOrderFragment();
                    break;
                //RunningUncertainFragment(待接单) 跑腿订单管理
                case FRAGMENT_RUNNING_UNCERTAIN:
                    fragment = new RunningUncertainFragment();
                    break;
                //RunningUnderwayFragment(配送中) 跑腿订单管理
                case FRAGMENT_RUNNING_UNDERWAY:
                    fragment = new RunningUnderwayFragment();
                    break;
                //RunningCompleteFragment(已完成) 跑腿订单管理
                case FRAGMENT_RUNNING_COMPLETE:
                    fragment = new RunningCompleteFragment();
                    break;
            }
            // The new instance overwrites the old entry. An unmatched position, such as 4, stores
            // and returns null.
            fragments.put(position, fragment);
        }
        return fragment;
    }




}
