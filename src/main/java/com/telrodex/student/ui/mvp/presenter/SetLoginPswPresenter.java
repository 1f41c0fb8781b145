/*
 * Handles three ways a parent's login password is changed: resetPassword posts a body the caller
 * has already built, setPassword posts a single new password, and updatePassword posts the old and
 * new passwords together. Each shows progress on SetLoginPswView, sends the request through
 * OkHttpHelper.PostRequest, and routes the raw response to its own result method or the error text
 * to showLoadFailMsg, hiding progress either way. Because all three share one view, the view tells
 * the outcomes apart only by which result method is called.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.SetLoginPswView;

public class SetLoginPswPresenter {

    private SetLoginPswView mSetLoginPswView;

    public SetLoginPswPresenter(SetLoginPswView setLoginPswView) {
        mSetLoginPswView = setLoginPswView;

    }

    //重置密码，参数直接作为请求体
    public void resetPassword(String body) {
        mSetLoginPswView.showProgress();
        // body is sent exactly as passed, with no JSON built or checked here, so the caller is
        // responsible for its format and fields.
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/account/resetPassword", body, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mSetLoginPswView.ResetPasswordResult(t);
                mSetLoginPswView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mSetLoginPswView.hideProgress();
                mSetLoginPswView.showLoadFailMsg(t.toString());
            }
        });

    }

    //设置登录密码
    public void setPassword(String password) {
        mSetLoginPswView.showProgress();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("password", password);
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/account/setPassword", jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mSetLoginPswView.SetPasswordResult(t);
                mSetLoginPswView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mSetLoginPswView.hideProgress();
                mSetLoginPswView.showLoadFailMsg(t.toString());
            }
        });
    }

    //修改登录密码
    public void updatePassword(String oldPassword, String newPassword) {
        mSetLoginPswView.showProgress();
        JSONObject jsonObject = new JSONObject();
        // The keys are newPassword and oldPassword; both arguments are plain strings, so swapping
        // them at the call site would send each password under the other's key.
        jsonObject.put("newPassword", newPassword);
        jsonObject.put("oldPassword", oldPassword);
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/account/updatePassword", jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mSetLoginPswView.UpdatePasswordResult(t);
                mSetLoginPswView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mSetLoginPswView.hideProgress();
                mSetLoginPswView.showLoadFailMsg(t.toString());
            }
        });

    }



}
