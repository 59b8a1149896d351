/*
 * Read-only holder of the login token; the field stays null until it is set.
 */
package com.quabeza.paopao.entity;

/**
 * 登录成功后返回的用户信息：登录凭证
 */
public class PersonInfo {
    private String token;

    public String getToken() {
        return token;
    }
}
