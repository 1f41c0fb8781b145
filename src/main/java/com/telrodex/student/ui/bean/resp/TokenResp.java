/*
 * Carries one token string; it stays null until setToken is called.
 */
package com.telrodex.student.ui.bean.resp;

public class TokenResp {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
