/*
 * Stores seven String values for a WeChat user, set and read through plain accessors with no
 * checks and no derived values. Any field left unset reads as null.
 */
package com.quabeza.paopao.entity;

/**
 * 未绑定的微信用户，后台返回的实体
 */

public class WeChatPhoneBean {

    /**
     * bindedWeChat is a String rather than a boolean, so callers must compare its text to decide
     * the binding state, and null is a possible third case.
     */
    private String bindedWeChat;
    private String weChatId;
    private String nickName;
    private String userImg;
    private String openId;
    private String unionid;
    /**
     * The token sits in a plain field next to the profile values, and nothing in this class clears
     * or hides it once set.
     */
    private String token;

    public void setBindedWeChat(String bindedWeChat) {
        this.bindedWeChat = bindedWeChat;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBindedWeChat() {
        return bindedWeChat;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getToken() {
        return token;
    }
}
