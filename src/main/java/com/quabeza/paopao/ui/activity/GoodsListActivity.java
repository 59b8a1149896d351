/*
 * Screen with a vertical goods RecyclerView and a back arrow. No presenter is used, and the
 * listener and data hooks do nothing. Clicks arrive through the @OnClick handler, which sends the
 * back arrow into the same path as the system back key.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.ActivityHelper;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter.
        return null;
    }

    @Override
    protected void initView() {
        // Only a linear layout manager is set here, and no adapter is attached.
        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * super runs first, so the activity is already finishing when ActivityHelper.finishActivity is
     * called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityHelper.finishActivity(this);
    }
}
