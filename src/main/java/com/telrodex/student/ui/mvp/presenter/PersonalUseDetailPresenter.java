/*
 * Pages through one child's app-usage ranking details for PersonalUseDetailView, one page per
 * call. The caller tracks the page number and chooses whether an indicator is shown.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.PersonalUseDetailView;

public class PersonalUseDetailPresenter {

    private PersonalUseDetailView mPersonalUseDetailView;

    public PersonalUseDetailPresenter(PersonalUseDetailView personalUseDetailView) {
        mPersonalUseDetailView = personalUseDetailView;
    }


    //个人使用时间详情
    public void getRankingChildInfo(int pageNum, String childId, boolean showLoading) {
        // With showLoading false, showProgress is skipped, but both callbacks call hideProgress
        // anyway, so the view must tolerate a hide without a show.
        if (showLoading) {
            mPersonalUseDetailView.showProgress();
        }
        RequestParams requestParams = new RequestParams();
        // Page size is fixed at 10 and pageNum is sent as given, so a call with pageNum 3 sends
        // pageNum "3" and pageSize "10".
        requestParams.put("pageNum", String.valueOf(pageNum));
        requestParams.put("pageSize", String.valueOf(10));
        requestParams.put("childId", childId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/child/software/getRankingChildInfo", requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mPersonalUseDetailView.GetRankingChildInfoResult(t);
                mPersonalUseDetailView.hideProgress();

            }

            @Override
            public void onFailure(Object t) {
                mPersonalUseDetailView.hideProgress();
                mPersonalUseDetailView.showLoadFailMsg(t.toString());
            }
        });
    }


}
