/*
 * Hosts two order lists in a swipeable pager with a sliding tab strip. initView builds one
 * fragment per index from OrderFactory and hands them, with the tab titles, to FragmentAdapter. It
 * then binds the tab layout to the pager. The activity has no presenter and closes on the back
 * button.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Activity;

import android.support.v4.app.Fragment;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.FragmentAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.factory.OrderFactory;
import com.quabeza.paopao.view.CanBanScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.order_vp)
    CanBanScrollViewPager orderVp;
    @BindView(R.id.order_tab)
    SlidingTabLayout orderTab;
    /**
     * Tab titles by position. Their order must match the fragment indices 0 and 1 that the loop
     * below passes to OrderFactory.
     */
    private String[] strings = new String[]{"外卖","跑腿"};
    @Override
    protected int getContentViewId() {
        return R.layout.activity_order;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initView() {

        List<Fragment> mFragment = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Fragment fragments = OrderFactory.createFragment(i);
            mFragment.add(fragments);
        }
        Log.e("111", "onCreate: "+mFragment.size() );
        orderVp.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragment, strings));
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter.
        orderTab.setViewPager(orderVp);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
