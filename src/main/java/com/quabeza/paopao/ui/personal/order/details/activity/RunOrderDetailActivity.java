/*
 * Shows order details as two swipeable fragment pages under a sliding tab strip. onCreate sets the
 * layout, binds views, builds the fragments for indices 0 and 1 from RunDetailsFragmentFactory,
 * and gives them to the pager, which the tab strip then follows. The static instance field points
 * at this screen from onCreate until its own onDestroy, and getOrderNo reads the order number from
 * the launching intent.
 */
package com.quabeza.paopao.ui.personal.order.details.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.DetailsFragmentAdapter;
import com.quabeza.paopao.factory.RunDetailsFragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:跑腿详情
 * @PackageName :com.quabeza.paopao.ui.personal.order.details.activity
 * @ClassName RunOrderDetailActivity
 */
public class RunOrderDetailActivity extends AppCompatActivity {

    @BindView(R.id.details_tab)
    SlidingTabLayout detailsTab;
    @BindView(R.id.details_vp)
    ViewPager detailsVp;
    @BindView(R.id.tv_type_name)
    AppCompatTextView tvTypeName;

    private List<Fragment> mFragments;
    /** The screen last opened, for the older RunOrderStatusFragment that reads its order number. */
    public static RunOrderDetailActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_order_detail);
        instance = this;
        // Binding has to come after setContentView, because the views are looked up in the
        // window's view tree.
        ButterKnife.bind(this);
        mFragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Fragment fragment = RunDetailsFragmentFactory.createFragment(i);
            mFragments.add(fragment);
        }
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        detailsVp.setAdapter(new DetailsFragmentAdapter(getSupportFragmentManager(), mFragments));
        //关联ViewPager
        detailsTab.setViewPager(detailsVp);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this screen, so a newer instance that
        // has already replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Returns null when the intent has no orderNo extra.
     */
    public String getOrderNo() {
        return getIntent().getStringExtra("orderNo");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
