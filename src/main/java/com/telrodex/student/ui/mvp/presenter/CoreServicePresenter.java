/*
 * Static helpers that send a child device's status and device details to the server without any
 * view. Each outcome is logged at error level under a tag named after the method. Because no view
 * is involved, a failure is only logged, and the caller receives no signal of success or failure.
 */
package com.telrodex.student.ui.mvp.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ut.device.UTDevice;
import com.telrodex.student.AppContext;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.DeviceInfoReq;

public class CoreServicePresenter {

    /**
     * Posts a fixed body whose status field is the string "1"; nothing from the caller goes into
     * it.
     */
    public static void reportChildState(){
        Log.e("reportChildState", "reportChildState()");

        final String url = "https://api.example/api/v1/child/mobile/refreshChildStatus";
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status","1");
        OkHttpHelper.PostRequest(url, jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.e("reportChildState", "reportChildState onSuccess : " + response.toString() );

            }

            @Override
            public void onFailure(Object errorObject) {
                Log.e("reportChildState", "reportChildState fail : " + errorObject.toString() );

            }
        });
    }


    /**
     * Overwrites the caller's unique code with the value from UTDevice.getUtdid before sending, so
     * any code already set on the object is replaced. BindDevicePresenter.uploadDeviceInfo posts
     * to the same endpoint but sends its request unchanged.
     */
    public static void uploadDeviceInfo(DeviceInfoReq deviceInfoReq){
        deviceInfoReq.setUniqueCode(UTDevice.getUtdid(AppContext.getContext()));
        final String url = "https://api.example/api/v1/child/mobile/uploadDeviceInfo";

        OkHttpHelper.PostRequest( url, deviceInfoReq.toJson(), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.e("uploadDeviceInfo", "uploadDeviceInfo onSuccess : " + response.toString() );

            }

            @Override
            public void onFailure(Object errorObject) {
                Log.e("uploadDeviceInfo", "uploadDeviceInfo fail : " + errorObject.toString() );
            }
        });
    }
}
