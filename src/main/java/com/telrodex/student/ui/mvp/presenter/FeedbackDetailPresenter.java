/*
 * Drives the feedback detail screen with three independent server calls on one feedback record,
 * identified by its id: fetching its details, deleting it, and posting a user reply. Each call
 * shows progress first, passes the raw response object to the matching FeedbackDetailView method
 * on success, and hides progress on both outcomes. Only the view reference is kept, so the calls
 * do not depend on each other's order.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.FeedbackDetailView;

public class FeedbackDetailPresenter {

    private FeedbackDetailView mFeedbackDetailView;

    public FeedbackDetailPresenter(FeedbackDetailView feedbackDetailView) {
        mFeedbackDetailView = feedbackDetailView;
    }

    /**
     * The id travels as a query parameter of a GET request, and the response is not parsed here.
     */
    public void getFeedbackDetail(String feedbackId) {
        mFeedbackDetailView.showProgress();
        RequestParams params = new RequestParams();
        params.put("feedbackId", feedbackId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/suggest/getFeedbackInfo", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mFeedbackDetailView.GetFeedbackInfoResult(obj);
                mFeedbackDetailView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mFeedbackDetailView.hideProgress();
                mFeedbackDetailView.showLoadFailMsg(obj.toString());
            }
        });
    }

    /**
     * Deletion is also a GET with the id as a query parameter, the same request that
     * FeedbackListAllPresenter.delFeedback sends.
     */
    public void delFeedback(String feedbackId) {
        mFeedbackDetailView.showProgress();
        RequestParams params = new RequestParams();
        params.put("feedbackId", feedbackId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/suggest/delFeedback", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mFeedbackDetailView.DelFeedbackResult(obj);
                mFeedbackDetailView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mFeedbackDetailView.hideProgress();
                mFeedbackDetailView.showLoadFailMsg(obj.toString());
            }
        });
    }

    /**
     * Unlike the other two calls, this one POSTs a JSON body built with fastjson that holds the
     * two keys feedbackId and content.
     */
    public void userReply(String feedbackId, String content) {
        mFeedbackDetailView.showProgress();
        JSONObject json = new JSONObject();
        json.put("feedbackId", feedbackId);
        json.put("content", content);
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/suggest/userReply", json.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Progress is hidden before UserReplyResult is called, the reverse of the order in
                // the other two success branches.
                mFeedbackDetailView.hideProgress();
                mFeedbackDetailView.UserReplyResult(obj);
            }

            @Override
            public void onFailure(Object obj) {
                mFeedbackDetailView.hideProgress();
                mFeedbackDetailView.showLoadFailMsg(obj.toString());
            }
        });
    }
}
