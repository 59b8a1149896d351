package com.quabeza.paopao.base;

/**
 * Fragment of the older layout that runs initData only once per view, the first time its page is
 * shown (a pager's current page, or a tab that is not hidden).
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseFragment<P> {
    private boolean loaded;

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
