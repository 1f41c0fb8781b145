/*
 * Backs the parent's own profile page with three calls on ParentMineView: getUserInfo reads the
 * profile, updateUserInfo posts an UpdateUserInfoReq serialized by its toJson, and getShareContext
 * fetches share content. Each shows progress, then passes the raw response to its own result
 * method or the error text to showLoadFailMsg, and hides progress in both cases. The calls share
 * only the view field.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.UpdateUserInfoReq;
import com.telrodex.student.ui.mvp.view.ParentMineView;

public class ParentMinePresenter {

    private ParentMineView mParentMineView;

    public ParentMinePresenter(ParentMineView parentMineView) {
        mParentMineView = parentMineView;
    }


    //获取个人信息
    public void getUserInfo() {
        mParentMineView.showProgress();
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/user/getUserInfo", null, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                // The result goes to the view before progress is hidden, so if getUserInfoResult
                // throws, hideProgress is not reached.
                mParentMineView.getUserInfoResult(t);
                mParentMineView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mParentMineView.hideProgress();
                mParentMineView.showLoadFailMsg(t.toString());
            }
        });

    }


    //修改用户信息
    public void updateUserInfo(UpdateUserInfoReq updateUserInfoReq) {
        mParentMineView.showProgress();
        // updateUserInfoReq must not be null, since toJson is called on it after progress is
        // already shown and before any request is made.
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/user/updateUserInfo", updateUserInfoReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentMineView.UpdateParentInfoResult(t);
                mParentMineView.hideProgress();

            }

            @Override
            public void onFailure(Object t) {
                mParentMineView.showLoadFailMsg(t.toString());
                mParentMineView.hideProgress();
            }
        });
    }

    public void getShareContext() {
        mParentMineView.showProgress();
        // No parameters are sent; what is done with the response is left entirely to
        // GetShareContextResult.
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/common/downMessage", null, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                mParentMineView.GetShareContextResult(o);
                mParentMineView.hideProgress();
            }

            @Override
            public void onFailure(Object e) {
                mParentMineView.hideProgress();
                mParentMineView.showLoadFailMsg(e.toString());
            }
        });
    }

}
