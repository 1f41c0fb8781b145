package com.telrodex.student.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.core.network.api.ApiUrl;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.bean.req.AppInfoReq;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects one AppInfoReq per app intent (uploading its icon file first) and, once the closing
 * isLast intent has come and every icon upload has answered, posts the list as JSON (event 1118482).
 */
public class UploadIntentService extends IntentService {
    private static final String TAG = "UploadIntentService";
    private static final List<AppInfoReq> mAppInfoList = new ArrayList<>();
    private static int mUploadingCount = 0;
    private static boolean isLastReceived = false;

    public UploadIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("isLast", false)) {
            synchronized (mAppInfoList) {
                isLastReceived = true;
                sendIfDone();
            }
            return;
        }
        Log.i(TAG, "onHandleIntent : " + intent.getStringExtra("position"));
        final AppInfoReq appInfoReq = new AppInfoReq();
        appInfoReq.setPackageName(intent.getStringExtra("packageName"));
        // The label is put as a CharSequence, which getStringExtra would not return.
        CharSequence name = intent.getCharSequenceExtra("name");
        appInfoReq.setAppName(name == null ? "" : name.toString());
        appInfoReq.setIcon("");
        String path = intent.getStringExtra("path");
        synchronized (mAppInfoList) {
            mAppInfoList.add(appInfoReq);
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                return;
            }
            mUploadingCount++;
        }
        RequestParams params = new RequestParams();
        params.fileParams.put("file", new File(path));
        OkHttpHelper.MultiPostRequest(ApiUrl.ChildApi.CommonUpload, params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                JSONObject jsonObject = JSONObject.parseObject(response.toString());
                if (jsonObject.getInteger("code") == 0) {
                    appInfoReq.setIcon(jsonObject.getJSONObject("data").getString("imgUrl"));
                }
                onUploadFinished();
            }

            @Override
            public void onFailure(Object errorObject) {
                Log.e(TAG, "upload icon fail : " + errorObject.toString());
                onUploadFinished();
            }
        });
    }

    private static void onUploadFinished() {
        synchronized (mAppInfoList) {
            mUploadingCount--;
            sendIfDone();
        }
    }

    private static void sendIfDone() {
        if (isLastReceived && mUploadingCount == 0) {
            String appInfoJson = JSON.toJSONString(mAppInfoList);
            mAppInfoList.clear();
            isLastReceived = false;
            EventBusHelper.sendEvent(new Event<>(1118482, appInfoJson));
        }
    }
}
