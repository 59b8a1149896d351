/*
 * Returns the four takeout order-management tab fragments: all at 0, pending at 1, in delivery at
 * 2 and completed at 3. It keeps one static SparseArray keyed by position. Repeated requests for a
 * tab reuse its cached fragment until that fragment has been added, after which a fresh one is
 * built.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.AllOrderFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.CompleteFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.UncertainFragment;
import com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.UnderwayFragment;

public class TakeoutFragmentFactory {

    //TakeoutOrderFragment全部管理
    private static final int FRAGMENT_ALLORDER=0;
    //TakeoutOrderFragment待确定管理
    private static final int FRAGMENT_UNCERTAIN=1;
    //TakeoutOrderFragment配送中管理
    private static final int FRAGMENT_UNDERWAY=2;
    //TakeoutOrderFragment已完成管理
    private static final int FRAGMENT_COMPLETE=3;

    /**
     * Keyed by tab position. It is shared and static, so entries persist across screens until
     * overwritten.
     */
    private static SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * The order of steps matters: the cache is read first, and a new fragment is created only if
     * the entry is null or already added.
     */
    public static  Fragment createFragment(int position){

        //去检查是否创建过，如果创建过直接取出
        Fragment fragment = fragments.get(position);

        //否则根据position来判断应该创建哪个页面的Fragment

        if (fragment == null || fragment.isAdded()){
            switch (position) {
                //TakeoutOrderFragment全部管理
                case FRAGMENT_ALLORDER:
                    fragment = new AllOrderFragment();
                    break;
                //TakeoutOrderFragment待确定管理
                case FRAGMENT_UNCERTAIN:
                    fragment = new UncertainFragment();
                    break;
                //TakeoutOrderFragment配送中管理
                case FRAGMENT_UNDERWAY:
                    fragment = new UnderwayFragment();
                    break;
                //TakeoutOrderFragment已完成管理
                case FRAGMENT_COMPLETE:
                    fragment = new CompleteFragment();
                    break;

            }
            // Stores whatever the switch produced, including null for an unmatched position such
            // as 4. The null is then returned to the caller.
            fragments.put(position, fragment);
        }
        return fragment;
    }
}
