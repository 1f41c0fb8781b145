/*
 * Starts the login flow with two server calls. One requests a verification code for a phone
 * number, posted as a JSON body. The other sends a code as a GET query parameter to the
 * oAuthWXLogin endpoint. Both show progress first, forward the raw response to LoginView, hide
 * progress on either outcome, and report failures through showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.LoginView;

public class LoginPresenter {
    private LoginView mLoginView;

    public LoginPresenter(LoginView loginView) {
        mLoginView = loginView;
    }

    public void sendCaptcha(String phone, int codeType) {
        mLoginView.showProgress();
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        // codeType is added as an int, so it reaches the body as a JSON number next to the phone;
        // verifyCaptcha later sends the same two keys together with the code.
        json.put("codeType", codeType);
        OkHttpHelper.PostRequest("https://api.example/api/v1/auth/account/sendCaptcha", json.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mLoginView.sendCaptchaResult(obj);
                mLoginView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mLoginView.hideProgress();
                mLoginView.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void accountWXLogin(String code) {
        mLoginView.showProgress();
        RequestParams params = new RequestParams();
        // Unlike sendCaptcha, this code travels as a GET query parameter rather than in a JSON
        // body.
        params.put("code", code);
        OkHttpHelper.GetRequest("https://api.example/api/v1/auth/account/oAuthWXLogin", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mLoginView.accountWXLoginResult(obj);
                mLoginView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mLoginView.hideProgress();
                mLoginView.showLoadFailMsg(obj.toString());
            }
        });
    }
}
