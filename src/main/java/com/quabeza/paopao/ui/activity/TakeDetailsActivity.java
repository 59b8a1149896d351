/*
 * Hosts a two-tab details screen for an order. onCreate binds the views and builds two fragments
 * from DetailsFragmentFactory for indexes 0 and 1. It hands them to a ViewPager whose tabs come
 * from SlidingTabLayout, and stores the intent's orderNo in a static field that getOrderNo
 * returns. Back, from the toolbar button or the system, finishes the screen and also opens
 * MainActivity when the intent's type is "1".
 */
package com.quabeza.paopao.ui.activity;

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

import java.util.ArrayList;
import java.util.List;

public class TakeDetailsActivity extends AppCompatActivity {
    @BindView(R.id.tv_type_name)
    AppCompatTextView tvStoreName;
    @BindView(R.id.details_tab)
    SlidingTabLayout detailsTab;
    @BindView(R.id.details_vp)
    ViewPager detailsVp;

    private List<Fragment> fragments;
    private String type;
    /**
     * orderNo and instance are static, so every instance shares them. They hold the values of the
     * most recently created activity until another one overwrites them; instance is cleared when
     * that activity is destroyed.
     */
    public static String orderNo;
    // 当前实例
    public static TakeDetailsActivity instance;

    @OnClick(R.id.iv_back)
    void onBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        instance = this;
        fragments = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Fragment fragment = DetailsFragmentFactory.createFragment(i);
            fragments.add(fragment);
        }

        detailsVp.setAdapter(new DetailsFragmentAdapter(getSupportFragmentManager(), fragments));
        // setViewPager must come after setAdapter, since the tab strip builds its tabs from the
        // pager's adapter.
        detailsTab.setViewPager(detailsVp);
        orderNo = getIntent().getStringExtra("orderNo");
        // getType reads the intent's MIME type field, not an extra. A caller therefore has to use
        // setType with "1" to get MainActivity opened on back.
        type = getIntent().getType();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //判断字符串相等的另外一种写法直接写字符串。调取equals方法，使用这个方法避免空指针
        if("1".equals(type)){
            startActivity(new Intent(TakeDetailsActivity.this,MainActivity.class));
        }
        this.finish();
    }
    @Override
    protected void onDestroy() {
        // The identity check stops an older instance's late onDestroy from clearing a newer
        // instance that has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static String getOrderNo(){
        // Returns null when no instance has been created yet, or when the most recent one was
        // started without an orderNo extra.
        return orderNo;
    }
}
