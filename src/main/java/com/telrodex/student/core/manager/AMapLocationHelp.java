/*
 * Wraps one AMap location client in a lazily created, process-wide instance built on the
 * application context. A caller must run initLocation with its listener first. Until then the
 * client field is null, so startLocation, stopLocation and onDestroy do nothing. Calling
 * initLocation again replaces both the client and its option object without calling onDestroy on
 * the old client.
 */
package com.telrodex.student.core.manager;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.telrodex.student.core.base.BaseApplication;

public class AMapLocationHelp {
    private static final String TAG = "AMapLocationHelp";
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully
     * constructed instance.
     */
    private static volatile AMapLocationHelp mSingleton;
    public AMapLocationClient mLocationClient = null;
    AMapLocationClientOption mLocationOption;
    private Context mContext;

    public AMapLocationHelp(Context context) {
        this.mContext = context;
    }

    public static AMapLocationHelp getInstance() {
        if (mSingleton == null) {
            synchronized (AMapLocationHelp.class) {
                if (mSingleton == null) {
                    // Only reached when no instance exists. The second null check inside the lock
                    // stops two racing threads from each building one.
                    mSingleton = new AMapLocationHelp(BaseApplication.getContext());
                }
            }
        }
        return mSingleton;
    }


    public AMapLocationClient getLocationClient() {
        return mLocationClient;
    }

    public AMapLocationClientOption getLocationOption() {
        return mLocationOption;
    }


    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    public void startLocation() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    /**
     * 创建定位客户端并设置定位参数
     *
     * @param mListener 定位回调
     */
    public void initLocation(AMapLocationListener mListener) {
        mLocationClient = new AMapLocationClient(mContext);
        mLocationClient.setLocationListener(mListener);
        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setOnceLocation(false); //设置是否只定位一次,默认为false
        // The options are applied to the client in one step at the end of this method, so every
        // setter must run before setLocationOption.
        mLocationOption.setOnceLocationLatest(true);


        // Interval between continuous fixes, in milliseconds: 1000 ms gives one update per second.
        mLocationOption.setInterval(1000);


        mLocationOption.setNeedAddress(true);//设置是否需要返回地址信息（默认返回地址信息）

        // Network request timeout in milliseconds: 30000 means 30 seconds.
        mLocationOption.setHttpTimeOut(30000);
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Applies the finished option to the new client. Updates still do not begin until
        // startLocation is called.
        mLocationClient.setLocationOption(mLocationOption);

    }


}
