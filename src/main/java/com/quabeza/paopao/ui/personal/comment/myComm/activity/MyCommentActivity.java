/*
 * Hosts a two-page comment list. initView builds one fragment per tab title and hands the
 * fragments and titles to a ViewPager adapter, then links the sliding tab strip to that pager. The
 * back icon and the back key both close the screen.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.FragmentAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.factory.CommentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评价
 */

public class MyCommentActivity extends BaseActivity {


    @BindView(R.id.tab_my_comment)
    SlidingTabLayout tabMyComment;
    @BindView(R.id.vp_my_comment)
    ViewPager vpMyComment;
    private List<Fragment> mFragment;
    /**
     * Tab titles. Their count also sets how many fragments initView creates, so adding a title
     * adds a page.
     */
    private String[] strings = {"外卖", "跑腿"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initView() {
        mFragment = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            // Index i picks the page kind from CommentFactory, so title 0 pairs with fragment 0
            // and title 1 with fragment 1.
            Fragment fragment = CommentFactory.createFragment(i);
            mFragment.add(fragment);
        }
        vpMyComment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), mFragment, strings));
        // Must run after setAdapter, because the tab strip reads its titles and page count from
        // the pager's adapter.
        tabMyComment.setViewPager(vpMyComment);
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
