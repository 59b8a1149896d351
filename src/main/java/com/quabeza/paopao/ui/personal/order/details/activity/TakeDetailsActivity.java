/*
 * Shows order details as two swipeable fragment pages under a sliding tab strip, built in onCreate
 * from DetailsFragmentFactory indices 0 and 1. The type string of the launching intent records
 * which screen opened this one. The on-screen back view and the system back key both go through
 * onBackPressed, which reopens MainActivity when that type is "1".
 */
package com.quabeza.paopao.ui.personal.order.details.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.DetailsFragmentAdapter;
import com.quabeza.paopao.factory.DetailsFragmentFactory;
import com.quabeza.paopao.ui.common.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @class: TakeDetailsActivity
 * @description: 满天星详情
 */
public class TakeDetailsActivity extends AppCompatActivity {

    @BindView(R.id.details_tab)
    SlidingTabLayout detailsTab;
    @BindView(R.id.details_vp)
    ViewPager detailsVp;
    @BindView(R.id.tv_type_name)
    AppCompatTextView tvStoreName;
    private List<Fragment> mFragments;

    private String type;

    @OnClick(R.id.iv_back)
    void onBack() {
        //返回按钮
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        mFragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Fragment fragment = DetailsFragmentFactory.createFragment(i);
            mFragments.add(fragment);
        }
        // The adapter is set before setViewPager because the tab strip builds its tabs from the
        // pager's adapter.
        detailsVp.setAdapter(new DetailsFragmentAdapter(getSupportFragmentManager(), mFragments));
        //关联ViewPager
        detailsTab.setViewPager(detailsVp);

        //获取是哪儿个界面跳转过来的
        type = getIntent().getType();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Putting the constant first means a null intent type cannot throw. For example, an intent
        // with type "1" goes back to MainActivity, while any other type, or none, just closes this
        // screen.
        if ("1".equals(type)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
