/*
 * Shows a screen of three message pages in a ViewPager, with a TabLayout tied to the pager so that
 * tabs and pages switch together. initView builds the pages with MessageFragmentFactory for the
 * indexes 0, 1 and 2 and passes them to MyMessageFragmentAdapter. The back arrow only closes the
 * activity, and getPresenter supplies no presenter.
 */
package com.quabeza.paopao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.MyMessageFragmentAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.fragment.MessageFragmentFactory;
import com.quabeza.paopao.view.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends
        BaseActivity {

    @BindView(R.id.title_toolbar)
    AppCompatTextView titleToolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;


    @Override
    protected void initView() {
        layoutLoading.setStatus(0);
        // The order of this list fixes the order of the pages: adapter page 0 is the fragment
        // created with 0, page 1 the one created with 1, and so on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(MessageFragmentFactory.create(0));
        fragmentList.add(MessageFragmentFactory.create(1));
        fragmentList.add(MessageFragmentFactory.create(2));
        MyMessageFragmentAdapter adapter = new MyMessageFragmentAdapter(getSupportFragmentManager(), fragmentList);
        vpOrder.setAdapter(adapter);
        // Linking the tabs to the pager makes the TabLayout take its tabs from the adapter's
        // pages.
        tabOrder.setupWithViewPager(vpOrder);
    }

    /**
     * Left empty because this activity makes no request of its own.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_message;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because no presenter backs this screen.
        return null;
    }
}
