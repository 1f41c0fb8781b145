/*
 * Backs the paginated feedback list. One method loads a page filtered by type, and two act on a
 * single entry by id, deleting it or marking it read. All three are asynchronous GETs through
 * OkHttpHelper whose raw responses go straight to FeedbackListAllView. The presenter parses
 * nothing and keeps only the view reference.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.FeedbackListAllView;

public class FeedbackListAllPresenter {
    private FeedbackListAllView mFeedbackListAllView;

    public FeedbackListAllPresenter(FeedbackListAllView feedbackListAllView) {
        mFeedbackListAllView = feedbackListAllView;
    }

    /**
     * Pages hold 10 entries, so pageNum 1 with type 0 sends pageNum=1, pageSize=10, type=0. With
     * showLoading false no spinner is shown, yet hideProgress is still called when the request
     * ends.
     */
    public void getFeedbackListAll(int pageNum, int type, boolean showLoading) {
        if (showLoading) {
            mFeedbackListAllView.showProgress();
        }
        RequestParams params = new RequestParams();
        params.put("pageNum", String.valueOf(pageNum));
        int pageSize = 10;
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", String.valueOf(type));
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/suggest/getFeedbackList", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mFeedbackListAllView.getFeedbackListAllResult(obj);
                mFeedbackListAllView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mFeedbackListAllView.hideProgress();
                mFeedbackListAllView.showLoadFailMsg(obj.toString());
            }
        });
    }

    /**
     * Sends the same delete request as the detail screen, but reports the result through this
     * view's DelFeedbackResult.
     */
    public void delFeedback(String feedbackId) {
        mFeedbackListAllView.showProgress();
        RequestParams params = new RequestParams();
        params.put("feedbackId", feedbackId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/suggest/delFeedback", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mFeedbackListAllView.DelFeedbackResult(obj);
                mFeedbackListAllView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mFeedbackListAllView.hideProgress();
                mFeedbackListAllView.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void setRead(String feedbackId) {
        mFeedbackListAllView.showProgress();
        RequestParams params = new RequestParams();
        params.put("feedbackId", feedbackId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/suggest/setRead", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // feedbackId is captured by the anonymous callback and returned with the result,
                // so the view can tell which entry a response belongs to when several setRead
                // calls overlap.
                mFeedbackListAllView.SetReadResult(obj, feedbackId);
                mFeedbackListAllView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mFeedbackListAllView.hideProgress();
                mFeedbackListAllView.showLoadFailMsg(obj.toString());
            }
        });
    }
}
