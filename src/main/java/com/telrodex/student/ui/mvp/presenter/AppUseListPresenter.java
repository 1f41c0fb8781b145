/*
 * Fetches one page of the offline list for an AppUseListView, ten items at a time. Progress is
 * shown only when isFreshState is true. Progress is hidden when the request ends, whether it
 * succeeds or fails.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.AppUseListView;

public class AppUseListPresenter {
    private AppUseListView mAppUseListView;
    public AppUseListPresenter(AppUseListView appUseListView) {
        this.mAppUseListView = appUseListView;
    }

    /**
     * pageNum is sent as text; unlike the timeline query, no child id is sent.
     */
    public void getOffLineList(int pageNum, final boolean isFreshState) {
        if (isFreshState) mAppUseListView.showProgress();
        final String url = "https://api.example/api/v1/child/software/offLineList";
        RequestParams params = new RequestParams();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));

        OkHttpHelper.GetRequest(url,params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAppUseListView.GetOffLineListResult(response);
                mAppUseListView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mAppUseListView.hideProgress();
                mAppUseListView.showLoadFailMsg(errorObject.toString());

            }
        });
    }
}
