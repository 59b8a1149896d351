/*
 * Backs a ViewPager with a list of fragments and a matching list of tab titles.
 * FragmentPagerAdapter keeps each created fragment in the manager, so swiped-away pages keep their
 * state. The page count follows the fragment list, so the title list needs at least as many
 * entries.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles; the two lists are paired by position.
 */
public class VPAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public VPAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
