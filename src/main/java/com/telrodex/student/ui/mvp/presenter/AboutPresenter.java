/*
 * Issues two GET requests for an AboutView and routes each outcome back to it. Each method shows
 * progress first. On success it hides progress and then hands the raw response object to a
 * view-specific result method. On failure it passes the error's string form to showLoadFailMsg and
 * then hides progress. The view reference is kept for the presenter's whole life and is called
 * from inside the callbacks, so it must stay usable until every request it started has finished.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.AboutView;

public class AboutPresenter {
    private AboutView mAboutView;

    public AboutPresenter(AboutView aboutView){
        this.mAboutView = aboutView;
    }

    public void logout() {
        mAboutView.showProgress();
        final String url = "https://api.example/api/v1/child/logout";
        // No query parameters go with logout; null is passed where a RequestParams would be.
        OkHttpHelper.GetRequest(url, null, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAboutView.hideProgress();
                mAboutView.logoutResult(response);
            }

            @Override
            public void onFailure(Object errorObject) {
                mAboutView.showLoadFailMsg(errorObject.toString());
                mAboutView.hideProgress();
            }
        });
    }

    public void getRVersionInfo() {
        mAboutView.showProgress();
        final String url = "https://api.example/api/v1/parent/application/getReleaseVersion";
        RequestParams params = new RequestParams();
        // The platform type travels as the text value "0", not as a number.
        params.put("platformType","0");
        OkHttpHelper.GetRequest(url, params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mAboutView.hideProgress();
                mAboutView.checkUpdataResult(response);
            }

            @Override
            public void onFailure(Object errorObject) {
                mAboutView.showLoadFailMsg(errorObject.toString());
                mAboutView.hideProgress();
            }
        });

    }
}
