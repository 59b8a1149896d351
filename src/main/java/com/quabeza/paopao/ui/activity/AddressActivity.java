/*
 * Shows an address list screen with a recycler view, a refresh layout and a loading layout. During
 * setup it sets the loading layout's status, empty text and empty image. It implements the loading
 * layout's reload and login listener interfaces and needs no presenter, so getPresenter returns
 * null.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.ActivityHelper;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class AddressActivity extends BaseActivity implements LoadingLayout.OnReloadListener, LoadingLayout.OnLoginListener {
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_address;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyText("暂无收货地址");
        layoutLoading.setEmptyImage(R.mipmap.icon_no_address);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.layout_add_address})
    public void onViewClicked(View view) {
        // One handler serves both bound views, so it dispatches on the clicked view's id; the back
        // icon takes the same route as the system back key.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.layout_add_address:
                break;
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLogin() {

    }


    @Override
    public void onBackPressed() {
        // Default back handling runs first. Only after it is this activity passed to
        // ActivityHelper.finishActivity.
        super.onBackPressed();
        ActivityHelper.finishActivity(AddressActivity.this);
    }
}
