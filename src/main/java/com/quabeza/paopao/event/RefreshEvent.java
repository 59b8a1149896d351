/*
 * Holds a single mutable boolean that tells subscribers whether a refresh is under way; the
 * constructor sets it and the setter can change it later.
 */
package com.quabeza.paopao.event;

/**
 * describe: 刷新事件
 */

public class RefreshEvent {
    private  boolean onRefresh;

    public RefreshEvent(boolean onRefresh) {
        this.onRefresh = onRefresh;
    }

    public boolean isOnRefresh() {
        return onRefresh;
    }

    public void setOnRefresh(boolean onRefresh) {
        this.onRefresh = onRefresh;
    }
}
