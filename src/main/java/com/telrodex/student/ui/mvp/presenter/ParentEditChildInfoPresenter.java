/*
 * Submits a parent's edits to a child's profile. It serializes the UpdateChildInfoReq with toJson,
 * posts it, and reports the raw response to UpdateChildInfoResult or the error text to
 * showLoadFailMsg. Progress opens first and closes after either outcome.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.UpdateChildInfoReq;
import com.telrodex.student.ui.mvp.view.ParentEditChildInfoView;

public class ParentEditChildInfoPresenter {

    private ParentEditChildInfoView mParentEditChildInfoView;

    public ParentEditChildInfoPresenter(ParentEditChildInfoView parentEditChildInfoView) {
        mParentEditChildInfoView = parentEditChildInfoView;
    }

    //家长修改孩子信息
    public void updateChildInfo(UpdateChildInfoReq updateChildInfoReq) {
        mParentEditChildInfoView.showProgress();
        // updateChildInfoReq must not be null, since toJson is called on it after progress is
        // already shown and before any request is made.
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/user/updateChild", updateChildInfoReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentEditChildInfoView.UpdateChildInfoResult(t);
                mParentEditChildInfoView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                // On failure the message is shown before the indicator closes; both calls run in
                // every case.
                mParentEditChildInfoView.showLoadFailMsg(t.toString());
                mParentEditChildInfoView.hideProgress();
            }
        });

    }


}
