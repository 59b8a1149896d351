package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 订单详情Fragment Adapter: the status page first, then the detail page.
 */
public class DetailsFragmentAdapter extends FragmentStatePagerAdapter {

    private static final String[] titles = new String[]{"订单状态", "订单详情"};

    private final List<Fragment> fragments;

    public DetailsFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
