/*
 * Callbacks for the message screens. showEmpty and onDeleteSuccess have no default, so every
 * screen must implement them.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.MyMessageBean;

/**
 * 消息列表（用户消息、系统消息）与删除。两个页面给列表回调起的名字不同：showMessages/showError 与
 * onMessagesLoaded/onError 互为后备，页面实现每对中的一个即可。
 */
public interface MessageContract {

    interface MessageView {
        void showEmpty();

        void onDeleteSuccess(String msg);

        /**
         * This delegates to onMessagesLoaded. If neither is overridden, the two defaults call each
         * other until a StackOverflowError.
         */
        default void showMessages(MyMessageBean myMessageBean) {
            onMessagesLoaded(myMessageBean);
        }

        /**
         * This pairs with onError in the same way, and overriding neither method recurses without
         * end.
         */
        default void showError(String error, int code) {
            onError(error, code);
        }

        default void onMessagesLoaded(MyMessageBean myMessageBean) {
            showMessages(myMessageBean);
        }

        default void onError(String error, int code) {
            showError(error, code);
        }
    }
}
