/*
 * A vertical LinearLayoutManager whose canScrollVertically always returns false, so the list never
 * scrolls itself and vertical drags are left to the page around it.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 订单详情里的商品列表：放在可滚动的页面中，列表本身不滚动，全部行随页面一起展开。
 */
public class OrderDetailManager extends LinearLayoutManager {

    public OrderDetailManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
