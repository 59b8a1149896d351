/*
 * Shows an order's details as two tabbed pages. onCreate asks FragmentFactory for fragments 0 and
 * 1, puts them in a ViewPager through DetailsFragmentAdapter and links the TabLayout to that
 * pager. It then reads orderNo and orderType from the launching intent. The static instance field
 * lets other code reach the live activity and call getOrderNo.
 */
package com.quabeza.paopao.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.DetailsFragmentAdapter;
import com.quabeza.paopao.factory.FragmentFactory;

import java.util.ArrayList;
import java.util.List;

public class RunOrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.details_tab)
    TabLayout detailsTab;
    @BindView(R.id.details_vp)
    ViewPager detailsVp;
    private String orderNo;
    private String orderType;
    private List<Fragment> fragments;
    /**
     * Reassigned on every onCreate, so it refers to the most recently created instance,
     * and cleared again when that instance is destroyed.
     */
    public static RunOrderDetailActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_order_detail);
        instance = this;
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        // The page count is fixed at two, and positions 0 and 1 passed to the factory decide which
        // fragment fills each tab.
        for (int i = 0; i < 2; i++) {
            Fragment fragment = FragmentFactory.createFragment(i);
            fragments.add(fragment);
        }
        detailsVp.setAdapter(new DetailsFragmentAdapter(getSupportFragmentManager(), fragments));
        detailsTab.setupWithViewPager(detailsVp);
        // getStringExtra yields null when the intent lacks the extra, so getOrderNo can return
        // null.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
    }

    public String getOrderNo() {
        return orderNo;
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // instance is cleared only if it still points to this activity, so a newer instance
        // created before this one is destroyed stays reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
