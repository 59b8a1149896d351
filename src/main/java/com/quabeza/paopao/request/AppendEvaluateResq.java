/*
 * Plain mutable holder for an append-comment request: a token, the comment ID, the appended text
 * and an integrateCrm value. Each has a getter and setter with no validation and no default, so
 * any field left unset stays null.
 */
package com.quabeza.paopao.request;

public class AppendEvaluateResq {
    private String token;
    private String commentId;
    private String appendComment;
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

    public void setAppendComment(String appendComment) {
        this.appendComment = appendComment;
    }

    public String getToken() {
        return token;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getAppendComment() {
        return appendComment;
    }
}
