/*
 * Shows three order pages in a swipeable pager linked to a tab strip, and opens a separate
 * activity when the run-order text is tapped. The pages come from a factory by index and are
 * attached through an adapter on this fragment's child manager.
 */
package com.quabeza.paopao.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.OrderFragmentAdapter;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.factory.TabFragmentFactory;
import com.quabeza.paopao.ui.activity.RunOrderActivity;
import com.quabeza.paopao.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseLazyFragment {
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.tv_run_order)
    TextView tvRunOrder;


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_order_tabs;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // With three pages and a limit of two, every page stays in range: from page 0, pages 1 and
        // 2 are both kept, so no page is torn down while swiping.
        vpOrder.setOffscreenPageLimit(2);
        layoutLoading.setStatus(0);
        List<Fragment> fragments = new ArrayList<>();
        for(int i = 0;i<3;i++){
            // Indices 0 to 2 each produce one page.
            fragments.add(TabFragmentFactory.createFragment(i));
        }

        // The child fragment manager is used because these pages are nested inside this fragment.
        vpOrder.setAdapter(new OrderFragmentAdapter(getChildFragmentManager(),fragments));
        // This runs after setAdapter so that the tabs are built from the adapter's pages; it also
        // keeps the selected tab and page in step.
        tabOrder.setupWithViewPager(vpOrder);
    }

    @Override
    protected void initListener() {
        tvRunOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RunOrderActivity.class);
                startActivity(intent);
            }
        });
    }

}
