package com.quabeza.paopao.request;

/**
 * Request to delete one comment by commentId. All three fields stay null until their setters run.
 */
public class DeletedEvaluateResq {
    private String token;
    private String commentId;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getToken() {
        return token;
    }

    public String getCommentId() {
        return commentId;
    }
}
