/*
 * Loads a child's info and a paged timeline for one AppUseConditionView. getChildInfo runs without
 * touching the progress indicator, and its success path reports only the raw response. getTimeLine
 * shows progress only on a fresh load, and it hides progress when the request ends, whether it
 * succeeds or fails.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.AppUseConditionView;

public class AppUseConditionPresenter {
    private AppUseConditionView mAppUseConditionView;
    public AppUseConditionPresenter(AppUseConditionView appUseConditionView) {
        this.mAppUseConditionView = appUseConditionView;
    }

    /**
     * Sends childId as a query parameter; a failure is reported only through showLoadFailMsg,
     * because no progress was shown.
     */
    public void getChildInfo(String childId) {
        final String url = "https://api.example/api/v1/parent/user/getChildInfo";
        RequestParams params = new RequestParams();
        params.put("childId",childId);
        OkHttpHelper.GetRequest(url,params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAppUseConditionView.GetChildInfoResult(response);
            }

            @Override
            public void onFailure(Object errorObject) {
                mAppUseConditionView.showLoadFailMsg(errorObject.toString());

            }
        });
    }

    /**
     * The page size is fixed at 10 items per request, and pageNum is passed through as text; for
     * example, page 2 is sent as "2".
     */
    public void getTimeLine(int pageNum, String childId, final boolean isFreshState) {
        // Only a fresh load shows the indicator, yet hideProgress still runs on both outcomes, so
        // the view must accept a hide call when nothing is shown.
        if (isFreshState) mAppUseConditionView.showProgress();
        final String url = "https://api.example/api/v1/parent/index/getTimeLine";
        RequestParams params = new RequestParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        params.put("childId",childId);

        OkHttpHelper.GetRequest(url,params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAppUseConditionView.GetTimeLineResult(response);
                mAppUseConditionView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                // On failure the indicator is hidden before the error message, the reverse of the
                // success path, where the result comes first.
                mAppUseConditionView.hideProgress();
                mAppUseConditionView.showLoadFailMsg(errorObject.toString());
            }
        });
    }
}
