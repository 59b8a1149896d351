/*
 * Holds a notice's name and description as two Strings that are set and read through plain
 * accessors, with no checks or conversion.
 */
package com.quabeza.paopao.entity;

public class PlateNoticeListBean {

    private String noticeDesc;
    private String noticeName;

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public void setNoticeDesc(String noticeDesc) {
        this.noticeDesc = noticeDesc;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }
}
