/*
 * Builds the page list in initView, hands it to a FragmentAdapter and then attaches the tab strip
 * to the pager; initData and initListener are empty.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.FragmentAdapter;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.factory.TakeoutFragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单: hosts the four takeout order pages (全部, 待确定, 进行中, 已完成) in a ViewPager under a
 * sliding tab strip; it has no presenter of its own.
 */
public class TakeoutOrderFragment extends BaseFragment {

    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    @BindView(R.id.order_vp)
    ViewPager orderVp;

    /**
     * Filled in initView with the factory's pages for indices 0 to 3, in tab order.
     */
    private List<Fragment> mFragments;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_takeout_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mFragments = new ArrayList<>();
        // Index i becomes page i, so page order follows the factory's index order; changing the
        // bound changes how many pages the adapter shows.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = TakeoutFragmentFactory.createFragment(i);
            mFragments.add(fragment);
        }
        // The child fragment manager is used because these pages live inside this fragment, not
        // directly in the activity. The adapter must be set before setViewPager, which reads the
        // pager's adapter and rejects a pager without one.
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
