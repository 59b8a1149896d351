/*
 * A single callback that asks the implementer to load more list items.
 */
package com.quabeza.paopao.net.interfaces;

/**
 * describe: 列表加载监听
 */

public interface LoadMoreListener {
    void onLoadMore();
}
