/*
 * Backs the child-profile completion screen with two requests: a multipart upload of one image
 * file and a JSON POST that adds a child. Both show progress first. On success each delivers the
 * raw response to the view before hiding progress. On failure each hides progress before reporting
 * the error's string form. The two calls do not depend on each other here, so any order between
 * them is up to the caller.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.bean.req.AddChildReq;
import com.telrodex.student.ui.mvp.view.CompleteChildInforView;

import java.io.File;

public class CompleteChildInforPresenter {
    private CompleteChildInforView mCompleteChildInforView;
    public CompleteChildInforPresenter(CompleteChildInforView completeChildInforView){
        this.mCompleteChildInforView = completeChildInforView;
    }

    public void uploadImage(File file) {
        mCompleteChildInforView.showProgress();

        RequestParams params = new RequestParams();
        // Only the file part is sent; unlike ChildUpLoadImagePresenter, no uploadType field is
        // added.
        params.fileParams.put("file", file);

        final String url = "https://api.example/api/v1/parent/common/upload";

        OkHttpHelper.MultiPostRequest(url,params,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mCompleteChildInforView.uploadImgResult(response);
                mCompleteChildInforView.hideProgress();

            }

            @Override
            public void onFailure(Object errorObject) {

                mCompleteChildInforView.hideProgress();
                mCompleteChildInforView.showLoadFailMsg(errorObject.toString());
            }
        });
    }

    public void addChild(AddChildReq req) {
        mCompleteChildInforView.showProgress();

        final String url = "https://api.example/api/v1/parent/user/addChild";
        // The body is whatever AddChildReq.toJson produces; no fields are added or checked here.
        OkHttpHelper.PostRequest( url, req.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mCompleteChildInforView.addChildSuccessResult(response);
                mCompleteChildInforView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {

                mCompleteChildInforView.hideProgress();
                mCompleteChildInforView.showLoadFailMsg(errorObject.toString());
            }
        });
    }
}
