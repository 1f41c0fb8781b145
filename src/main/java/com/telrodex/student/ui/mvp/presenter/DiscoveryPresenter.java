/*
 * Connects the discovery screen's view to the server. Each public method builds request
 * parameters, starts an asynchronous GET through OkHttpHelper, and passes the raw response object
 * to a matching DiscoveryVeiw callback. The presenter keeps no state except the view reference
 * given at construction, so every call is independent and several can be in flight at once. The
 * list, read and delete requests show progress first and hide it on both outcomes, while the
 * read-status query runs without a spinner. Failures always reach the view as the string form of
 * the failure object through showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.DiscoveryVeiw;

public class DiscoveryPresenter {

    private DiscoveryVeiw mDiscoveryVeiw;

    public DiscoveryPresenter(DiscoveryVeiw discoveryVeiw) {
        mDiscoveryVeiw = discoveryVeiw;
    }

    /**
     * Requests one page of a fixed size of 10, with the integers sent as decimal strings: findType
     * 2 and pageNum 3 give findType=2, pageNum=3, pageSize=10. When showLoading is false,
     * showProgress is skipped, but hideProgress is still called on both outcomes.
     */
    public void getListData(int findType, int pageNum, boolean showLoading) {
        if (showLoading) {
            mDiscoveryVeiw.showProgress();
        }
        RequestParams params = new RequestParams();
        params.put("findType", String.valueOf(findType));
        params.put("pageNum", String.valueOf(pageNum));
        int pageSize = 10;
        params.put("pageSize", String.valueOf(pageSize));
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/find/getList", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // The result is delivered before the spinner is hidden, so the view handles the
                // data while the progress indicator is still up.
                mDiscoveryVeiw.getListDataResult(obj);
                mDiscoveryVeiw.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mDiscoveryVeiw.hideProgress();
                mDiscoveryVeiw.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void setReadMessage(String findId) {
        mDiscoveryVeiw.showProgress();
        RequestParams params = new RequestParams();
        params.put("findId", findId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/find/readMessage", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mDiscoveryVeiw.setReadMessageResult(obj);
                mDiscoveryVeiw.hideProgress();
            }

            @Override
            public void onFailure(Object obj) {
                mDiscoveryVeiw.hideProgress();
                mDiscoveryVeiw.showLoadFailMsg(obj.toString());
            }
        });
    }

    /**
     * Sends no parameters and shows no progress indicator, but a failure still reaches
     * showLoadFailMsg.
     */
    public void getReadMeaageStatus() {
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/find/isAllRead", null, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                mDiscoveryVeiw.ReadMeaageStatus(obj);
            }

            @Override
            public void onFailure(Object obj) {
                mDiscoveryVeiw.showLoadFailMsg(obj.toString());
            }
        });
    }

    public void deleteMessage(String findId) {
        mDiscoveryVeiw.showProgress();
        RequestParams params = new RequestParams();
        params.put("findId", findId);
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/find/deleteFind", params, new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                // Here hideProgress runs before the result is delivered, the reverse of the order
                // in the other success branches of this class.
                mDiscoveryVeiw.hideProgress();
                mDiscoveryVeiw.DeleteMessageResult(obj);
            }

            @Override
            public void onFailure(Object obj) {
                mDiscoveryVeiw.hideProgress();
                mDiscoveryVeiw.showLoadFailMsg(obj.toString());
            }
        });
    }
}
