/*
 * Holds a login reply as three strings. The flag is text, so a check against it must compare with
 * the string "0", not a number, before the token is used.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 微信登录结果。isAuth "0" 表示已绑定手机号，此时 token 可用；否则用 openId 去绑定手机号
 */
public class AccountWXLoginResp {
    private String isAuth;//"0"已绑定
    private String token;
    private String openId;

    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
