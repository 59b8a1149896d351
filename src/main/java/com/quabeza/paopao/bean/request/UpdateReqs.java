/*
 * One request type serves several user-info changes; the type decides which of the other fields
 * matter, and any field left unset stays null.
 */
package com.quabeza.paopao.bean.request;

/**
 * 修改用户信息请求，type：1 昵称，3 修改密码，4 忘记密码
 */
public class UpdateReqs {
    private String token;
    private String type;
    private String nickName;
    private String oldPwd;
    private String newPwd;
    private String phoneNumber;
    private String integrateCrm;

    public UpdateReqs() {
    }

    /**
     * Sets only the token and the type. The change-specific fields (nickname, passwords, phone,
     * integrateCrm) are filled afterwards through the setters, so a nickname change can leave both
     * password fields null.
     */
    public UpdateReqs(String token, String type) {
        this.token = token;
        this.type = type;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }
}
