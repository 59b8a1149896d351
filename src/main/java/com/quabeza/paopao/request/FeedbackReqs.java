/*
 * Holds the fields of one feedback submission as private Strings set through setters, with no
 * defaults, parsing or checks. Each value reads null until its setter runs. Codes such as
 * sourceType, appType and problemTypes are kept as raw text.
 */
package com.quabeza.paopao.request;

public class FeedbackReqs {
    private String token;
    private String opinionContent;
    private String sourceType;
    private String appType;
    /**
     * Plural name but a single String. Any packing of several types into it is up to the caller.
     */
    private String problemTypes;
    private String integrateCrm;
    private String talkContent;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setProblemTypes(String problemTypes) {
        this.problemTypes = problemTypes;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getToken() {
        return token;
    }

    public String getOpinionContent() {
        return opinionContent;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAppType() {
        return appType;
    }

    public String getProblemTypes() {
        return problemTypes;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setTalkContent(String talkContent) {
        this.talkContent = talkContent;
    }
}
