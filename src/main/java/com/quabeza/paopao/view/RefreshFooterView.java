package com.quabeza.paopao.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.quabeza.paopao.R;

/**
 * Load-more row at the end of the paged lists: loading, failed (tap to retry) or no more data.
 */
public class RefreshFooterView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.base_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.base_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.base_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.base_load_more_end;
    }
}
