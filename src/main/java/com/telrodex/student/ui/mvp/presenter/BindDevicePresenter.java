/*
 * Sends two JSON POST requests for the device-binding screen. getChildtoken shows progress, and
 * its success path passes the response on without hiding the indicator. The indicator therefore
 * stays visible until the view, or a failed uploadDeviceInfo, hides it. uploadDeviceInfo never
 * shows progress itself. Both failure paths hide progress and then report the error's string form.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;
import com.telrodex.student.ui.mvp.view.BindDeviceView;

public class BindDevicePresenter {
    private BindDeviceView mBindDeviceView;

    public BindDevicePresenter(BindDeviceView bindDeviceView) {
        this.mBindDeviceView = bindDeviceView;
    }

    public void getChildtoken(String childId) {
        mBindDeviceView.showProgress();
        final String url = "https://api.example/api/v1/parent/user/getChildToken";

        // The body is a one-field fastjson object; for example, childId "42" yields
        // {"childId":"42"}.
        JSONObject object = new JSONObject();
        object.put("childId", childId);
        OkHttpHelper.PostRequest(url,object.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mBindDeviceView.GetChildTokenResult(response);
            }

            @Override
            public void onFailure(Object errorObject) {
                mBindDeviceView.hideProgress();
                mBindDeviceView.showLoadFailMsg(errorObject.toString());

            }
        });
    }

    public void uploadDeviceInfo(DeviceInfoReq req) {
        final String url = "https://api.example/api/v1/child/mobile/uploadDeviceInfo";
        // The request body is exactly the string returned by DeviceInfoReq.toJson; nothing is
        // added to it here.
        OkHttpHelper.PostRequest( url, req.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mBindDeviceView.UploadDeviceInfoResult(response);

            }

            @Override
            public void onFailure(Object errorObject) {
                mBindDeviceView.hideProgress();
                mBindDeviceView.showLoadFailMsg(errorObject.toString());
            }
        });
    }
}
