/*
 * Builds one view-pager page per seller category. Each page is a NavigationPageFragment made for
 * its category, and the tab title is the category name. Count and titles both read the same list.
 */
package com.quabeza.paopao.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quabeza.paopao.entity.SellerCategoryListBean;
import com.quabeza.paopao.ui.fragment.deriveFragment.NavigationPageFragment;

import java.util.List;

public class NavigationAdapter extends FragmentStatePagerAdapter {

    private final List<SellerCategoryListBean> categories;

    public NavigationAdapter(FragmentManager fm, List<SellerCategoryListBean> categories) {
        super(fm);
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        // The state pager adapter asks for a fragment only when a page needs one, so a fresh
        // instance is built from the category at that position.
        return NavigationPageFragment.newInstance(categories.get(position));
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getCategoryName();
    }
}
