/*
 * Runs the account-safety screen's GET requests, each reporting back to one AccountSafeView
 * through its own result method. Every callback ends with hideProgress: on success after the
 * result method, and on failure after showLoadFailMsg with the error's string form. Only
 * phoneBindWx and logout call showProgress before sending. The other queries leave the indicator
 * as they found it, so a caller that wants it visible for them must show it itself.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.AccountSafeView;

public class AccountSafePresenter {
    /**
     * This is the target of every callback; it is set once in the constructor and never replaced.
     */
    private AccountSafeView mAccountSafeView;

    public AccountSafePresenter(AccountSafeView accountSafeView){
        this.mAccountSafeView = accountSafeView;
    }

    /**
     * Asks whether the account has a password set; it sends no parameters and hands the raw
     * response to querySetPasswordResult.
     */
    public void querySetPassword() {

        final String url = "https://api.example/api/v1/parent/account/isPassword";
        OkHttpHelper.GetRequest(url, null, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAccountSafeView.querySetPasswordResult(response);
                mAccountSafeView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mAccountSafeView.showLoadFailMsg(errorObject.toString());
                mAccountSafeView.hideProgress();
            }
        });
    }

    /**
     * Asks for the account's Wx binding status with no parameters; the view receives the unparsed
     * response.
     */
    public void queryIsBindWx() {
        final String url = "https://api.example/api/v1/parent/account/isWx";
        OkHttpHelper.GetRequest(url, null, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAccountSafeView.queryIsBindWxResult(response);
                mAccountSafeView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mAccountSafeView.showLoadFailMsg(errorObject.toString());
                mAccountSafeView.hideProgress();
            }
        });
    }

    /**
     * Sends WxCode unchanged as the "code" query parameter, and shows progress because the view is
     * expected to wait for the bind result.
     */
    public void phoneBindWx(String WxCode) {
        mAccountSafeView.showProgress();
        final String url = "https://api.example/api/v1/parent/account/bindWx";
        RequestParams params = new RequestParams();
        params.put("code",WxCode);
        OkHttpHelper.GetRequest(url, params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {

                // The result is delivered before the indicator is hidden, so the view's handler
                // runs while progress is still shown.
                mAccountSafeView.phoneBindWxResult(response);
                mAccountSafeView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mAccountSafeView.showLoadFailMsg(errorObject.toString());
                mAccountSafeView.hideProgress();
            }
        });
    }

    /**
     * Removes the Wx binding with a parameterless GET; like the status queries, it does not show
     * progress first.
     */
    public void unlinkWx() {
        final String url = "https://api.example/api/v1/parent/account/unlinkWx";
        OkHttpHelper.GetRequest(url, null, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAccountSafeView.unlinkWxResult(response);
                mAccountSafeView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mAccountSafeView.showLoadFailMsg(errorObject.toString());
                mAccountSafeView.hideProgress();
            }
        });
    }

    /**
     * Logs out through the parent user endpoint, whereas AboutPresenter.logout uses the child
     * endpoint.
     */
    public void logout() {
        mAccountSafeView.showProgress();
        final String url = "https://api.example/api/v1/parent/user/logout";
        OkHttpHelper.GetRequest(url, null, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                    mAccountSafeView.logoutResult(response);
                    mAccountSafeView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mAccountSafeView.showLoadFailMsg(errorObject.toString());
                mAccountSafeView.hideProgress();
            }
        });
    }
}
