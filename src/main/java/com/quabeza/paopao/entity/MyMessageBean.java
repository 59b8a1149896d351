/*
 * A message list in which each entry has an id, a title, a time and a read flag; every value is a
 * string, so readSign is compared as text.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 消息列表：readSign 0 未读，1 已读
 */
public class MyMessageBean {
    private List<MessageResultListBean> messageResultList;

    public List<MessageResultListBean> getMessageResultList() {
        return messageResultList;
    }

    public static class MessageResultListBean {
        private String uuid;
        private String title;
        private String createTime;
        /**
         * A value other than "0" or "1" matches neither state.
         */
        private String readSign;

        public String getUuid() {
            return uuid;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReadSign() {
            return readSign;
        }
    }
}
