package com.quabeza.paopao.server;

/**
 * For tests only: the expected delivery time of an order passes at once (as if the rider or runner were
 * late), so that a reminder is allowed without waiting for the real clock; same package as the server
 * stand-in's state.
 */
public final class OrderClock {
    private OrderClock() {
    }

    public static void late(StubServer server, String orderNo) {
        CatalogState st = CatalogState.of(server);
        synchronized (st) {
            CatalogState.Order o = st.anyOrder(orderNo);
            o.reminderTime = System.currentTimeMillis() - (o.reminders.isEmpty() ? 1000 : 61 * 1000);
        }
    }
}
