/*
 * Serves a child-detail screen with two requests keyed by a child id: getChildInfo loads the
 * child's details and deleteChild removes the child. Both open the view's progress indicator and
 * send the id as the query parameter childId through OkHttpHelper.GetRequest. They close the
 * indicator before passing the raw response to the view or the error text to showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.ParentChildInfoView;

/**
 * 家长获取家庭中子女的详细信息
 */
public class ParentChildInfoPresenter {


    private ParentChildInfoView mParentChildInfoView;

    public ParentChildInfoPresenter(ParentChildInfoView parentChildInfoView) {
        mParentChildInfoView = parentChildInfoView;
    }


    //获取家庭中子女的详细信息
    public void getChildInfo(String id) {
        mParentChildInfoView.showProgress();
        // The id is not checked here; whatever the caller passes goes into RequestParams
        // unchanged.
        RequestParams requestParams = new RequestParams();
        requestParams.put("childId", id);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/user/getChildInfo", requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                // Progress is closed before the result is delivered, so the view's handler runs
                // with the indicator already hidden.
                mParentChildInfoView.hideProgress();
                mParentChildInfoView.getChildInfoResult(t);
            }

            @Override
            public void onFailure(Object t) {
                mParentChildInfoView.hideProgress();
                mParentChildInfoView.showLoadFailMsg(t.toString());
            }
        });
    }

//删除小孩
    public void deleteChild(String childId) {
        mParentChildInfoView.showProgress();
        RequestParams requestParams = new RequestParams();
        requestParams.put("childId", childId);
        // Deletion is sent as a GET with childId as its only parameter, the same shape as
        // getChildInfo, so the two differ only in endpoint and result method.
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/index/deleteChild", requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentChildInfoView.hideProgress();
                mParentChildInfoView.deleteChildResult(t);
            }

            @Override
            public void onFailure(Object t) {
                mParentChildInfoView.hideProgress();
                mParentChildInfoView.showLoadFailMsg(t.toString());
            }
        });

    }
}
