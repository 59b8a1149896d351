/*
 * Pages a view pager between the user-message and system-message fragments, using fixed titles.
 * The page count comes from the two titles, not from the list, so the list must hold at least two
 * fragments, in title order.
 */
package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 我的消息Fragment Adapter
 */
public class MyMessageFragmentAdapter extends FragmentStatePagerAdapter {

    private static final String[] titles = new String[]{"用户消息", "系统消息"};

    private final List<Fragment> fragments;

    public MyMessageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
