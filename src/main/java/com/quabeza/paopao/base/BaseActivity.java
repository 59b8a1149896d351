package com.quabeza.paopao.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quabeza.paopao.utils.ActivityHelper;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen of both layouts: sets the layout, binds the views, makes the presenter
 * (newer screens override onCreatePresenter, older ones getPresenter), registers on EventBus when
 * useEventBus() says so, then runs initView, initListener and initData. Open screens are kept in
 * ActivityHelper so that they can all be closed on exit.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.add(this);
        setContentView(getContentViewId());
        unbinder = ButterKnife.bind(this);
        mPresenter = onCreatePresenter();
        if (mPresenter == null) {
            mPresenter = (P) getPresenter();
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHelper.remove(this);
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        unbinder.unbind();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected P onCreatePresenter() {
        return null;
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    protected boolean useEventBus() {
        return false;
    }
}
