/*
 * Shows one pager page per entry of strings, each made by VoucherFactory from its index, with the
 * tab strip attached to the pager; the back view closes the screen. initData and initListener are
 * empty, and onCreatePresenter returns null.
 */
package com.quabeza.paopao.ui.personal.vouchers.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.FragmentAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.factory.VoucherFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the takeout and errand voucher tabs from VoucherFactory. It has no presenter of its
 * own; each tab loads its vouchers.
 */
public class VoucherActivity extends BaseActivity {

    @BindView(R.id.tab_voucher)
    SlidingTabLayout tabVoucher;
    @BindView(R.id.vp_voucher)
    ViewPager vpVoucher;

    /**
     * Both the page count and the tab titles come from this array, so adding a title adds a page
     * at the next factory index, for example a third entry requests index 2.
     */
    private String[] strings = {"外卖", "跑腿"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_voucher;
    }

    @Override
    protected void initView() {
        List<Fragment> mFragment = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            mFragment.add(VoucherFactory.createFragment(i));
        }
        // Titles go to the adapter with the pages, and setViewPager runs after setAdapter because
        // the tab strip reads the adapter's pages and titles.
        vpVoucher.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragment, strings));
        tabVoucher.setViewPager(vpVoucher);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    /**
     * Called by VoucherActivity_ViewBinding on a debounced click of iv_back.
     */
    @OnClick(R.id.iv_back)
    public void onBack() {
        finish();
    }
}
