/*
 * Gives every fragment a fixed startup order once its view exists and tracks whether it is really
 * on screen. onViewCreated picks the presenter, registers on EventBus, records the current
 * visibility and calls start, which package subclasses may reorder. setUserVisibleHint and
 * onHiddenChanged both lead to changeVisible, which fires onFragmentVisibleChange only on a real
 * change and only while a view exists. Subscriptions and bindings are released with the view, the
 * EventBus registration only with the fragment.
 */
package com.quabeza.paopao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getContentViewId, binds the views, makes the presenter, registers
 * on EventBus when useEventBus() says so, then runs initView, initListener and loadData (initData).
 * onFragmentVisibleChange reports when the page is shown or hidden, by a pager or by show/hide.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    private Unbinder unbinder;
    /**
     * Last visibility reported, so a repeated hint with the same value does not fire the callback
     * twice.
     */
    private boolean fragmentVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = onCreatePresenter();
        if (mPresenter == null) {
            mPresenter = (P) getPresenter();
        }
        // The isRegistered check matters because the view can be rebuilt while the fragment is
        // still registered, since unregistering waits for onDestroy.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Set before start so a lazy subclass's loadData knows whether the page is already shown.
        fragmentVisible = isShownToUser();
        start();
    }

    /** Newer pages: views, listeners, then the data. */
    void start() {
        initView();
        initListener();
        loadData();
    }

    /** Newer pages load at once; BaseLazyFragment waits until the page is first shown. */
    void loadData() {
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        changeVisible(isShownToUser());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeVisible(isShownToUser());
    }

    boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    private void changeVisible(boolean visible) {
        // A hint can arrive before onCreateView; with no view the change is skipped, and
        // onViewCreated records the state instead.
        if (getView() != null && visible != fragmentVisible) {
            fragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected boolean isFragmentVisible() {
        return fragmentVisible;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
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
