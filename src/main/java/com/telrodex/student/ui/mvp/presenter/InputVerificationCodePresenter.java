/*
 * Serves the verification-code screen: checking a code for a phone number, logging in with a code,
 * loading the child list, and replacing the account's phone number. The code-based calls post
 * fastjson JSON bodies, while the child list is a GET with no parameters. Every raw response is
 * passed to the matching InputVerificationCodeView method, and failures arrive through
 * showLoadFailMsg. The presenter holds only the view reference, so any order between these calls
 * is left to the caller.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.InputVerificationCodeView;

public class InputVerificationCodePresenter {

    private InputVerificationCodeView mInputVerificationCodeView;

    public InputVerificationCodePresenter(InputVerificationCodeView inputVerificationCodeView) {
        mInputVerificationCodeView = inputVerificationCodeView;
    }

    public void verifyCaptcha(String phone, String code, int codeType) {
        mInputVerificationCodeView.showProgress();
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("code", code);
        // codeType is added as an int, so the body carries it as a JSON number, not a string.
        json.put("codeType", codeType);
        OkHttpHelper.PostRequest("https://api.example/api/v1/auth/account/verifyCaptcha", json.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mInputVerificationCodeView.VerifyCaptchaResult(obj);
                mInputVerificationCodeView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mInputVerificationCodeView.hideProgress();
                mInputVerificationCodeView.showLoadFailMsg(obj.toString());
            }
        });
    }

    /**
     * This method never calls showProgress, but both of its branches still call hideProgress when
     * the login ends.
     */
    public void captchaLogin(String username, String code, int loginRole) {
        JSONObject json = new JSONObject();
        json.put("username", username);
        json.put("code", code);
        // codeType and userType are always sent as 0 whatever the caller passes. loginRole is
        // converted to a string, so loginRole 1 becomes "1" in the body.
        json.put("codeType", 0);
        json.put("userType", 0);
        json.put("loginRole", String.valueOf(loginRole));
        OkHttpHelper.PostRequest("https://api.example/api/v1/auth/account/captchaLogin", json.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mInputVerificationCodeView.CaptchaLoginResult(obj);
                mInputVerificationCodeView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mInputVerificationCodeView.hideProgress();
                mInputVerificationCodeView.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void getChildList() {
        mInputVerificationCodeView.showProgress();
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/user/childList", null, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mInputVerificationCodeView.ChildListResult(obj);
                mInputVerificationCodeView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mInputVerificationCodeView.hideProgress();
                mInputVerificationCodeView.showLoadFailMsg(obj.toString());
            }
        });
    }

    /**
     * Runs with no progress indicator. Note that codeType comes before code in the parameter list,
     * unlike verifyCaptcha.
     */
    public void replacePhone(String phone, int codeType, String code) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        json.put("codeType", codeType);
        json.put("code", code);
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/account/replacePhone", json.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mInputVerificationCodeView.ReplacePhoneResult(obj);
            }

            @Override
            public void onFailure(Object obj) {
                mInputVerificationCodeView.showLoadFailMsg(obj.toString());
            }
        });
    }
}
