/*
 * Fetches the signed-in child's own info with a parameterless GET and reports it to a
 * ChildInfoView. Progress is hidden before either the result or the error is delivered.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.ChildInfoView;

public class ChildInfoPresenter {
    private ChildInfoView mChildInfoView;

    public ChildInfoPresenter(ChildInfoView childInfoView) {
        this.mChildInfoView = childInfoView;
    }

    public void getChildInfo() {
        mChildInfoView.showProgress();
        final String url = "https://api.example/api/v1/child/getChildInfo";

        // No childId is sent, unlike the parent-side getChildInfo in AppUseConditionPresenter.
        OkHttpHelper.GetRequest(url,null, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mChildInfoView.hideProgress();
                mChildInfoView.GetChildInfoResult(response);
            }

            @Override
            public void onFailure(Object errorObject) {
                mChildInfoView.hideProgress();
                mChildInfoView.showLoadFailMsg(errorObject.toString());
            }
        });
    }
}
