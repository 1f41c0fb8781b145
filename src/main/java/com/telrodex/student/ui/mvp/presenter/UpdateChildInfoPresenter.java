/*
 * Posts a child's edited details as JSON and reports the outcome to the view given to the
 * constructor. UpdateChildInfo shows progress before the request. On success the response object
 * goes to UpdateChildInfoResult, and on failure its text goes to showLoadFailMsg. Progress is
 * hidden afterwards in both cases.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.UpdateChildInfoReq;
import com.telrodex.student.ui.mvp.base.BaseView;

public class UpdateChildInfoPresenter {

    private InterfaceView mInterfaceView;

    public UpdateChildInfoPresenter(InterfaceView mInterfaceView) {
        this.mInterfaceView = mInterfaceView;
    }

    /**
     * Adds the one result callback this presenter needs on top of the progress and error methods
     * inherited from BaseView.
     */
    public interface InterfaceView extends BaseView {
        void UpdateChildInfoResult(Object o);

    }

    //修改孩子资料
    public void UpdateChildInfo(UpdateChildInfoReq params) {
        mInterfaceView.showProgress();
        OkHttpHelper.PostRequest("https://api.example/api/v1/child/updateChildInfo", params.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                mInterfaceView.UpdateChildInfoResult(o);
                mInterfaceView.hideProgress();
            }

            @Override
            public void onFailure(Object o) {
                mInterfaceView.showLoadFailMsg(o.toString());
                mInterfaceView.hideProgress();
            }
        });


    }

}
