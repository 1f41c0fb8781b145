/*
 * Drives the phone-verification flow for a BindPhoneView by POSTing JSON bodies to three auth
 * endpoints. Each call shows progress first. On success it passes the raw response to its result
 * method and then hides progress. On failure it hides progress first and then reports the error's
 * string form. codeType is put as an int and so becomes a JSON number, while phone, code and
 * openId are strings. Changing a parameter's Java type therefore changes its JSON form too.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.BindPhoneView;

public class BindPhonePresenter {
    private BindPhoneView mBindPhoneView;

    public BindPhonePresenter(BindPhoneView mBindPhoneView){
        this.mBindPhoneView = mBindPhoneView;
    }

    public void sendCaptcha(String phone, int codeType) {
        mBindPhoneView.showProgress();
        final String url = "https://api.example/api/v1/auth/account/sendCaptcha";

        // With phone "123" and codeType 1, the body carries "phone":"123" and "codeType":1.
        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("codeType",codeType);
        OkHttpHelper.PostRequest(url,object.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                mBindPhoneView.sendCaptchaResult(response);
                mBindPhoneView.hideProgress();

            }

            @Override
            public void onFailure(Object errorObject) {
                mBindPhoneView.hideProgress();
                mBindPhoneView.showLoadFailMsg(errorObject.toString());
            }
        });
    }

    /**
     * Sends the same phone and codeType as sendCaptcha, plus the code the user entered, so the
     * three values must match those used when the captcha was requested.
     */
    public void verifyCaptcha(String phone, String code, int codeType) {
        mBindPhoneView.showProgress();
        final String url = "https://api.example/api/v1/auth/account/verifyCaptcha";

        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("code", code);
        object.put("codeType", codeType);

        OkHttpHelper.PostRequest(url,object.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mBindPhoneView.VerifyCaptchaResult(response);
                mBindPhoneView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {

                mBindPhoneView.hideProgress();
                mBindPhoneView.showLoadFailMsg(errorObject.toString());
            }
        });
    }

    /**
     * Adds openId to the verify body, so phone, code, codeType and openId all travel in a single
     * request.
     */
    public void bindWeChatPhone(String phone, String code, int codeType, String openId) {
        mBindPhoneView.showProgress();
        final String url = "https://api.example/api/v1/auth/account/bindWeChat";

        JSONObject object = new JSONObject();
        object.put("phone", phone);
        object.put("code", code);
        object.put("codeType", codeType);
        object.put("openId", openId);

        OkHttpHelper.PostRequest(url,object.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mBindPhoneView.bindWeChatPhoneResult(response);
                mBindPhoneView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {

                mBindPhoneView.hideProgress();
                mBindPhoneView.showLoadFailMsg(errorObject.toString());
            }
        });
    }
}
