/*
 * Holds two String values, an update status and a version mark, each null until set and returned
 * as stored by its getter. The class does no parsing or validation, so any version comparison is
 * left to callers.
 */
package com.quabeza.paopao.entity;

public class UpdateBean {

    private String updateStatus;
    private String versionMark;

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getVersionMark() {
        return versionMark;
    }

    public void setVersionMark(String versionMark) {
        this.versionMark = versionMark;
    }
}
