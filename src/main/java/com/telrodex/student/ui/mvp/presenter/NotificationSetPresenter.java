/*
 * Reads and writes the parent's push-notification settings for NotificationSetView. getUserSetting
 * fetches the current values with a parameterless GET, and pushSetting posts three flags as a JSON
 * body. Both route the raw response to their own result method and any failure text to
 * showLoadFailMsg.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.mvp.view.NotificationSetView;

public class NotificationSetPresenter {

    private NotificationSetView mNotificationSetView;

    public NotificationSetPresenter(NotificationSetView notificationSetView) {
        mNotificationSetView = notificationSetView;
    }

    //获取通知设置接口
    public void getUserSetting(boolean showLoading) {
        // With showLoading false no indicator is opened, yet both callbacks still call
        // hideProgress, so the view must accept a hide without a matching show.
        if (showLoading)
            mNotificationSetView.showProgress();
        OkHttpHelper.GetRequest("https://api.example/api/v1/parent/setting/getSetting", null, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mNotificationSetView.GetUserSettingResult(t);
                mNotificationSetView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mNotificationSetView.hideProgress();
                mNotificationSetView.showLoadFailMsg(t.toString());
            }
        });
    }

    //推送设置接口
    public void pushSetting(String isPush, String safetyPush, String reportPush) {
        mNotificationSetView.showProgress();
        // The three flags are sent as strings exactly as given, under the keys isPush, safetyPush
        // and reportPush; their values are not checked here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("isPush", isPush);
        jsonObject.put("safetyPush", safetyPush);
        jsonObject.put("reportPush", reportPush);
        OkHttpHelper.PostRequest("https://api.example/api/v1/parent/setting/editSetting", jsonObject.toJSONString(), new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mNotificationSetView.PushSettingResult(t);
                mNotificationSetView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mNotificationSetView.hideProgress();
                mNotificationSetView.showLoadFailMsg(t.toString());
            }
        });
    }




}
