package com.telrodex.student.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.telrodex.student.R;
import com.telrodex.student.core.manager.AMapLocationHelp;
import com.telrodex.student.core.network.api.ApiUrl;
import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.ui.bean.req.LocationReq;
import com.telrodex.student.ui.mvp.presenter.CoreServicePresenter;
import com.telrodex.student.utils.DateUtils;

/**
 * 孩子端核心服务：前台运行，上报在线状态，并上传每次定位结果
 */
public class CoreService extends Service implements AMapLocationListener {
    private static final String TAG = "CoreService";
    private static final String CHANNEL_ID = "core_service";
    private static final int NOTIFICATION_ID = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService on API 26+, so it must go to the foreground at once.
        startForeground(NOTIFICATION_ID, createNotification());

        CoreServicePresenter.reportChildState();

        AMapLocationHelp.getInstance().initLocation(this);
        AMapLocationHelp.getInstance().startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    private Notification createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "守护服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle("守护服务运行中")
                .setContentText("正在记录手机使用情况和位置")
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            Log.e(TAG, "location fail : " + (aMapLocation == null ? "null" : aMapLocation.getErrorCode()));
            return;
        }
        LocationReq locationReq = new LocationReq();
        locationReq.setLat(String.valueOf(aMapLocation.getLatitude()));
        locationReq.setLng(String.valueOf(aMapLocation.getLongitude()));
        locationReq.setAddress(aMapLocation.getAddress());
        locationReq.setPointTime(DateUtils.getTimeStr(aMapLocation.getTime()));
        OkHttpHelper.PostRequest(ApiUrl.ChildApi.UploadLocation, JSON.toJSONString(locationReq), new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                Log.e(TAG, "uploadLocation onSuccess : " + response.toString());
            }

            @Override
            public void onFailure(Object errorObject) {
                Log.e(TAG, "uploadLocation fail : " + errorObject.toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        AMapLocationHelp.getInstance().stopLocation();
        AMapLocationHelp.getInstance().onDestroy();
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
