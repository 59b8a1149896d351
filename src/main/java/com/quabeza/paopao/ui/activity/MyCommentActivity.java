/*
 * Shows a screen with a sliding tab bar and a view pager, both bound from the layout. No presenter
 * is used, and the init hooks are empty. The back icon goes through onBackPressed, so both ways of
 * leaving follow the same path.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;

public class MyCommentActivity extends BaseActivity {

    @BindView(R.id.tab_my_comment)
    SlidingTabLayout tabMyComment;
    @BindView(R.id.vp_my_comment)
    ViewPager vpMyComment;

    private String[] titles = {"外卖", "跑腿"};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means this screen makes no presenter requests.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


}
