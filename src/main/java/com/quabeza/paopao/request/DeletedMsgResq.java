/*
 * Holds the login token, integrateCrm, message type and message id for a delete request; the
 * fields are settable only and nothing here reads them back.
 */
package com.quabeza.paopao.request;

/**
 * 删除消息：type 1 公告，2 私信；msgUuid 消息编号
 */
public class DeletedMsgResq {
    private String token;
    private String integrateCrm;
    private String type;
    private String msgUuid;

    public void setToken(String token) {
        this.token = token;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMsgUuid(String msgUuid) {
        this.msgUuid = msgUuid;
    }
}
