/*
 * Holds the values of one login or authorization call as private Strings, covering phone,
 * password, dynamic-code, WeChat and location inputs. There are no defaults, parsing or checks, so
 * each field reads null until its setter runs. Several values have close but separate fields that
 * never mirror each other: mobile and userPhone, password and passWord, wxCode and code, weChatId
 * and wxOpenId. A caller must set the exact field it means.
 */
package com.quabeza.paopao.request;

public class LoginReqs {
    private String authenType;//授权类型
    /**
     * Separate from userPhone. Setting one leaves the other null.
     */
    private String mobile;
    private String wxCode;
    private String bindedWeChat;
    private String wxOpenId;
    /**
     * Kept alongside msgId as two independent fields, and nothing here ties them together.
     */
    private String dynamicCode;
    private String msgId;
    /**
     * Differs from passWord further down only in letter case. They are two fields, each written
     * only by its own setter.
     */
    private String password;//密码
    private String weChatId;//微信id
    private String nickName;//微信昵称
    private String userImg;//微信头像
    private String cityCode;
    private String longitude;
    private String latitude;
    /**
     * A device-type code kept as text with no allowed values enforced.
     */
    private String sourceType;//设备类型
    private String port;//类型(1、主端，2、门店端)
    /**
     * Written through setUserPhone and distinct from mobile.
     */
    private String userPhone;
    private String passWord;
    private String third;//第三方登录(1、微信)
    /**
     * Independent of wxCode. Filling one does not fill the other.
     */
    private String code;//微信授权code

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    public void setBindedWeChat(String bindedWeChat) {
        this.bindedWeChat = bindedWeChat;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setDynamicCode(String dynamicCode) {
        this.dynamicCode = dynamicCode;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWxCode() {
        return wxCode;
    }

    public String getBindedWeChat() {
        return bindedWeChat;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getDynamicCode() {
        return dynamicCode;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setAuthenType(String authenType) {
        this.authenType = authenType;
    }

    public String getAuthenType() {
        return authenType;
    }

    /**
     * Writes only the lower-case password field. setPassWord fills the separate passWord field.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setWeChatId(String weChatId) {
        this.weChatId = weChatId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWeChatId() {
        return weChatId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * Fills passWord, not password. getPassword never sees a value set here.
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setThird(String third) {
        this.third = third;
    }

    /**
     * Sets code only. wxCode and the other WeChat fields keep their own values.
     */
    public void setCode(String code) {
        this.code = code;
    }
}
