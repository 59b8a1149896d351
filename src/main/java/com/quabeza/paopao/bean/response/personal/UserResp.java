/*
 * Read-only profile of the logged-in user: nickname, icon, phone and WeChat flag, all held as
 * strings.
 */
package com.quabeza.paopao.bean.response.personal;

/**
 * 用户信息；weChat 为 "1" 表示已绑定微信
 */
public class UserResp {
    private String nickName;
    private String userIcon;
    private String phone;
    private String weChat;

    public String getNickName() {
        return nickName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Test with "1".equals(getWeChat()) so that a null value reads as not bound.
     */
    public String getWeChat() {
        return weChat;
    }
}
