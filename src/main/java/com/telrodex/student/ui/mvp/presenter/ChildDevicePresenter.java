/*
 * Fetches a child's device info and removes a device for a ChildDeviceView through JSON POST
 * requests. Both methods show progress before sending. Both hide it before any result or error
 * reaches the view, so the view's handlers always run with the indicator already gone.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.ChildDeviceView;

public class ChildDevicePresenter {
    private ChildDeviceView mChildDeviceView;

    public ChildDevicePresenter(ChildDeviceView childDeviceView) {
        this.mChildDeviceView = childDeviceView;
    }

    public void getChildDeviceInfo(String childId) {
        mChildDeviceView.showProgress();
        final String url = "https://api.example/api/v1/parent/index/getDeviceInfo";

        // The body holds only childId; for example, "7" yields {"childId":"7"}.
        JSONObject object = new JSONObject();
        object.put("childId", childId);
        OkHttpHelper.PostRequest(url,object.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mChildDeviceView.hideProgress();
                mChildDeviceView.GetDeviceInfoResult(response);
            }

            @Override
            public void onFailure(Object errorObject) {
                    mChildDeviceView.hideProgress();
                    mChildDeviceView.showLoadFailMsg(errorObject.toString());
            }
        });
    }

    public void removeDevice(String childId, String deviceId) {
        mChildDeviceView.showProgress();
        final String url = "https://api.example/api/v1/parent/user/removeDevice";

        // The body pairs the child with the device; for example, childId "7" and deviceId "d1"
        // give {"childId":"7","deviceId":"d1"}.
        JSONObject object = new JSONObject();
        object.put("childId", childId);
        object.put("deviceId", deviceId);
        OkHttpHelper.PostRequest(url,object.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mChildDeviceView.hideProgress();
                mChildDeviceView.RemoveDeviceResult(response);

            }

            @Override
            public void onFailure(Object errorObject) {
                mChildDeviceView.hideProgress();
                mChildDeviceView.showLoadFailMsg(errorObject.toString());
            }
        });
    }
}
