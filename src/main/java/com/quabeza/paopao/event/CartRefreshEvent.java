package com.quabeza.paopao.event;

/**
 * Asks the cart tab to reload (true).
 */
public class CartRefreshEvent {
    private final boolean refresh;

    public CartRefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
