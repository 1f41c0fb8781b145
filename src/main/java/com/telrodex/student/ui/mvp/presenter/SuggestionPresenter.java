/*
 * Submits a user's feedback and uploads an image for it, reporting each outcome to the
 * SuggestionView passed to the constructor. Both methods run in the same order. They show
 * progress, then post the request through OkHttpHelper. On success the callback hands the response
 * object to the view's result method and then hides progress. On failure it hides progress first
 * and passes the failure object's text to showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.bean.req.UserFeedbackReq;
import com.telrodex.student.ui.mvp.view.SuggestionView;

import java.io.File;

public class SuggestionPresenter {

    private SuggestionView mSuggestionView;

    public SuggestionPresenter(SuggestionView mSuggestionView){
        this.mSuggestionView =mSuggestionView;
    }

    public void userFeedback(UserFeedbackReq params){

        mSuggestionView.showProgress();
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/suggest/userFeedback", params.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                mSuggestionView.SuggestionResult(o);
                mSuggestionView.hideProgress();
            }

            @Override
            public void onFailure(Object o) {
                mSuggestionView.hideProgress();
                mSuggestionView.showLoadFailMsg(o.toString());
            }
        });

    }

    /*
   上传图片
   */
    public void upLoadImage(File file){
        mSuggestionView.showProgress();
        RequestParams params=new RequestParams();
        // Only the image is added to the parameters, so the upload carries no text fields.
        params.fileParams.put("file",file);
        OkHttpHelper.MultiPostRequest("https://api.example/api/v1/parent/common/upload", params,new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                mSuggestionView.UploadImageResult(o);
                mSuggestionView.hideProgress();
            }

            @Override
            public void onFailure(Object o) {
                mSuggestionView.hideProgress();
                mSuggestionView.showLoadFailMsg(o.toString());
            }
        });
    }

}
