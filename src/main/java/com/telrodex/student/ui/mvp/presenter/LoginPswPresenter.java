/*
 * Logs in with a username and password, then reads the user profile and the child list, reporting
 * each raw response or error text to LoginPswView. accountLogin leaves the progress indicator up
 * on success, and getUserInfo only hides it. So a successful login followed by getUserInfo keeps
 * one indicator running across both calls. Every failure path hides the indicator and passes the
 * error's toString to showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.LoginPswView;

public class LoginPswPresenter {
    private LoginPswView mLoginPswView;

    public LoginPswPresenter(LoginPswView loginPswView) {
        mLoginPswView = loginPswView;
    }

    //用户名密码登录接口
    public void accountLogin(String username, String password, int role) {
        mLoginPswView.showProgress();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", username);
        jsonObject.put("password", password);
        // userType is always sent as 0, while the caller's role goes out as a decimal string, so
        // role 2 is sent as "2".
        jsonObject.put("userType", 0);
        jsonObject.put("loginRole", String.valueOf(role));
        OkHttpHelper.PostRequest("https://api.example/api/v1/auth/account/login", jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                // Progress is not hidden here, so it stays up until something else hides it, such
                // as getUserInfo finishing.
                mLoginPswView.AccountLoginResult(t);
            }

            @Override
            public void onFailure(Object t) {
                mLoginPswView.hideProgress();
                mLoginPswView.showLoadFailMsg(t.toString());
            }
        });

    }

    //获取用户信息
    public void getUserInfo() {
        // No showProgress here; this request only closes an indicator that was opened earlier, and
        // on success it does so before handing over the result.
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/user/getUserInfo", null, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mLoginPswView.hideProgress();
                mLoginPswView.GetUserInfoResult(t);

            }

            @Override
            public void onFailure(Object t) {
                mLoginPswView.hideProgress();
                mLoginPswView.showLoadFailMsg(t.toString());
            }
        });
    }

    public void getChildList() {
        mLoginPswView.showProgress();
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/user/childList", null, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mLoginPswView.ChildListResult(t);
                mLoginPswView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mLoginPswView.hideProgress();
                mLoginPswView.showLoadFailMsg(t.toString());
            }
        });
    }
}
