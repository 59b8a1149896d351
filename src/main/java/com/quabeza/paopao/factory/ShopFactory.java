/*
 * Returns the shop screen's tab fragments: goods at 0, reviews at 1 and merchant info at 2. They
 * are cached in a static SparseArray keyed by tab index.
 */
package com.quabeza.paopao.factory;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

import com.quabeza.paopao.ui.cate.shops.fragment.business.BusinessFragment;
import com.quabeza.paopao.ui.cate.shops.fragment.evaluate.EvaluateFragment;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.GoodFragment;

/**
 * 商店界面fragmentFactory
 */

public class ShopFactory {
    //商品条目Index
    private static final int GOODS_FRAGMENT = 0;
    //评论条目Index
    private static final int EVALUATE_FRAGMENT = 1;
    //商家条目Index
    private static final int BUSINESS_FRAGMENT = 2;

    private static SparseArray<Fragment> fragments = new SparseArray<>();


    public static Fragment createFragment(int position) {

        //去检查是否创建过，如果创建过直接取出
        Fragment fragment = fragments.get(position);

        //否则根据position来判断应该创建哪个页面的Fragment
        if (fragment == null || fragment.isAdded()) {
            // Reached when nothing is cached or the cached fragment is already added. For example,
            // asking for 1 again after EvaluateFragment was attached creates a second
            // EvaluateFragment.
            switch (position) {
                case GOODS_FRAGMENT:
                    fragment = new GoodFragment();
                    break;
                case EVALUATE_FRAGMENT:
                    fragment = new EvaluateFragment();
                    break;
                case BUSINESS_FRAGMENT:
                    fragment = new BusinessFragment();
                    break;
            }

            // The cache entry is overwritten in both cases. A position outside 0 to 2 leaves
            // fragment null, so null is stored.
            fragments.put(position, fragment);
        }

        return fragment;

    }
}
