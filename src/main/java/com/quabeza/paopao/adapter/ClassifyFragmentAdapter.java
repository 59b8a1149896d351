/*
 * Feeds a ViewPager one ClassifyPageFragment per shop, built from that shop's bean, with the shop
 * name as the tab title. As a state pager adapter, it destroys pages far from view and rebuilds
 * them through getItem.
 */
package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quabeza.paopao.entity.ShopListBean;
import com.quabeza.paopao.ui.fragment.ClassifyPageFragment;

import java.util.List;

public class ClassifyFragmentAdapter extends FragmentStatePagerAdapter {
    private List<ShopListBean> shopList;

    public ClassifyFragmentAdapter(FragmentManager fm, List<ShopListBean> shopList) {
        super(fm);
        this.shopList = shopList;
    }

    @Override
    public Fragment getItem(int position) {

        return ClassifyPageFragment.newInstance(shopList.get(position));
    }

    @Override
    public int getCount() {
        // The list must not be null, and the page count follows its current size.
        return shopList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return shopList.get(position).getShopName();
    }
}
