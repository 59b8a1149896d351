/*
 * Builds a tab screen of four child fragments, indices 0 to 3 from RunningFragmentFactory, shown
 * in a ViewPager that is linked to a SlidingTabLayout. It has no presenter, data loading or
 * listeners of its own.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDelegate;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.FragmentAdapter;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.factory.RunningFragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class RunningOrderFragment extends BaseFragment {

    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;


    private List<Fragment> mFragments;

    static {
        // Runs once when the class loads, turning on AppCompat vector drawables from resources for
        // the whole process before this fragment inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_running_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        mFragments = new ArrayList<>();
        for (int i = 0; i < 4; i++) {

            Fragment fragment = RunningFragmentFactory.createFragment(i);

            mFragments.add(fragment);

        }

        // The child fragment manager is used because the pages live inside this fragment. The
        // adapter is set before setViewPager so the tab layout can read the pages.
        orderVp.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments));
        orderTab.setViewPager(orderVp);
    }

    @Override
    protected void initListener() {

    }


    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }
}
