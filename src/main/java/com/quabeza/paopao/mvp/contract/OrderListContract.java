package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.OrderBean;

/**
 * The older order tab's lists (all, to comment, refunds) and their operations. The three pages
 * name their callbacks differently; each overrides the ones it has.
 */
public interface OrderListContract {

    interface OrderListView {
        /** A first page (AllOrderFragment). */
        default void showOrderList(OrderBean bean) {
        }

        /** A further page (AllOrderFragment). */
        default void appendOrderList(OrderBean bean) {
        }

        /** A first page (CommentOrderFragment, RefundOrderFragment). */
        default void showOrders(OrderBean bean) {
        }

        /** A further page (CommentOrderFragment, RefundOrderFragment). */
        default void appendOrders(OrderBean bean) {
        }

        default void showError(String message, int code) {
        }

        default void onLoadError(String msg, int code) {
        }

        /** An operation went through, with the server's message. */
        default void onOperationSuccess(String message) {
        }

        default void showMessage(String msg) {
        }

        default void showToast(String msg) {
        }
    }
}
