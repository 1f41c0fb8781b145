/*
 * Submits a feedback evaluation by posting the body produced by the request object's own toJson.
 * The raw response goes to FeedBackEvaluateResult, progress is shown for the duration of the call,
 * and any failure is shown through showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.FeedBackEvaluateReq;
import com.telrodex.student.ui.mvp.view.FeedBackEvaluateView;

public class FeedBackEvaluatePresenter {

    private FeedBackEvaluateView mFeedBackEvaluateView;

    public FeedBackEvaluatePresenter(FeedBackEvaluateView feedBackEvaluateView) {
        mFeedBackEvaluateView = feedBackEvaluateView;
    }

    /**
     * req must not be null, because its toJson is called before any request is sent.
     */
    public void feedBackEvaluate(FeedBackEvaluateReq req) {
        mFeedBackEvaluateView.showProgress();
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/suggest/userEvaluate", req.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mFeedBackEvaluateView.FeedBackEvaluateResult(obj);
                mFeedBackEvaluateView.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mFeedBackEvaluateView.hideProgress();
                mFeedBackEvaluateView.showLoadFailMsg(obj.toString());
            }
        });
    }

}
