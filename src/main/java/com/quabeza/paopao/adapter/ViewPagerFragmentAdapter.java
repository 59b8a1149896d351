/*
 * Feeds a list of fragments to a ViewPager through FragmentStatePagerAdapter, returning the
 * fragment at each position and a count of zero when the list is null.
 */
package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter{
    private List<Fragment> fragments;
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    /**
     * The constructor is protected, so only subclasses or classes in this package can create it.
     */
    protected ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }


}
