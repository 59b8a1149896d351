/*
 * Loads the message lists and deletes a message through HttpPresenter.post. requestMessages and
 * loadMessages post to the same LIST path with the same emptiness check. They differ only in the
 * view callbacks they call.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.MyMessageBean;
import com.quabeza.paopao.mvp.contract.MessageContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 我的消息：用户消息（requestMessages）和系统消息（loadMessages）的列表，删除一条消息。
 * 列表没有分页，每次加载都替换整个列表；删除被拒绝时提示服务器给出的原因。
 */
public class MessagePresenter extends HttpPresenter<MessageContract.MessageView> {
    /**
     * Shared by both list requests so the two screens hit one path.
     */
    private static final String LIST = "/uicp/qa/selfMessage/list";

    public MessagePresenter(MessageContract.MessageView view) {
        super(view);
    }

    /** 用户消息页；loadType 0 为下拉或首次加载 */
    public void requestMessages(String data, String mtd, int loadType) {
        post(LIST, data, mtd, MyMessageBean.class, new Answer<MyMessageBean>() {
            @Override
            public void onSuccess(MyMessageBean bean, String message) {
                // A null bean, a null list or an empty list all go to showEmpty, so showMessages
                // always gets at least one message.
                if (isEmpty(bean)) {
                    mView.showEmpty();
                } else {
                    mView.showMessages(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Code travels with the message so the view can handle kinds of refusal
                // separately.
                mView.showError(message, code);
            }
        });
    }

    /** 系统消息页；loadType 0 为下拉或首次加载 */
    public void loadMessages(String data, String mtd, int loadType) {
        post(LIST, data, mtd, MyMessageBean.class, new Answer<MyMessageBean>() {
            @Override
            public void onSuccess(MyMessageBean bean, String message) {
                if (isEmpty(bean)) {
                    mView.showEmpty();
                } else {
                    mView.onMessagesLoaded(bean);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.onError(message, code);
            }
        });
    }

    public void deleteMessage(String data, String mtd) {
        post("/uicp/qa/selfMessage/delete", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                mView.onDeleteSuccess(message);
            }

            @Override
            public void onError(int code, String message) {
                // A refused deletion only toasts; the view gets no callback.
                ToastUtils.show(ImApplication.getContext(), message);
            }
        });
    }

    /**
     * The checks run in order, so a null bean or a null list never reaches isEmpty(); e.g. a bean
     * whose list is null counts as empty.
     */
    private static boolean isEmpty(MyMessageBean bean) {
        return bean == null || bean.getMessageResultList() == null || bean.getMessageResultList().isEmpty();
    }
}
