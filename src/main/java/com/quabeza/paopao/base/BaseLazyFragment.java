package com.quabeza.paopao.base;

/**
 * Fragment of the older layout that runs initData only once per view, the first time its page is
 * shown (a pager's current page, or a tab that is not hidden); a page shown at once runs it before
 * initListener.
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseFragment<P> {
    private boolean loaded;

    /** A page shown at once loads its data before its listeners are set (they may use what initData builds). */
    @Override
    void start() {
        initView();
        loadData();
        initListener();
    }

    @Override
    void loadData() {
        if (isFragmentVisible() && !loaded) {
            loaded = true;
            initData();
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
