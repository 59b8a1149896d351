/*
 * Pages between three order-list fragments (all, awaiting review, refunds) with fixed titles. The
 * count comes from the titles, so the list must hold at least three fragments, in title order.
 */
package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter {

    private static final String[] titles = new String[]{"全部","待评价","退款"};

    private final List<Fragment> fragments;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
