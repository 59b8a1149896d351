/*
 * Holds the dynamicCode and msgId Strings of an SMS verification request, each stored and returned
 * as given, without checks.
 */
package com.quabeza.paopao.request;

public class VerifySmsReqs {

    private String dynamicCode;
    private String msgId;

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public String getMsgId() {
        return msgId;
    }
}
