/*
 * Keeps a single, app-wide record of the device's last good position fix. The location callback
 * writes the coordinates, address fields and city, and the getters read them. The first context
 * passed to getInstance is the only one used; later contexts are ignored.
 */
package com.telrodex.student.core.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mapapi.model.LatLng;

/**
 * The phone's own position for the map screens. getLocation starts a fix through an
 * AMapLocationHelp of its own and stops it once a fix has arrived; the last fix is kept, and
 * getCurrentLatLng stays null until the first one.
 */
public class LocationManager {
    private static final String TAG = "LocationManager";
    /**
     * volatile, so the double-checked lock in getInstance never exposes an instance that is only
     * partly built.
     */
    private static volatile LocationManager mInstance;
    private Context mContext;
    private AMapLocationHelp mLocationHelp;
    private LatLng mCurrentLatLng;
    private String mAddress;
    private String mAddressDetails;
    private String mCity;

    private LocationManager(Context context) {
        // The application context, so no screen is kept alive by the singleton.
        mContext = context.getApplicationContext();
        mLocationHelp = new AMapLocationHelp(mContext);
    }

    public static LocationManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (LocationManager.class) {
                if (mInstance == null) {
                    mInstance = new LocationManager(context);
                }
            }
        }
        return mInstance;
    }

    public void getLocation() {
        // The listener is installed only while mLocationHelp has no client. Later calls reuse that
        // listener and only start location again.
        if (mLocationHelp.getLocationClient() == null) {
            mLocationHelp.initLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    // A null fix or an error code keeps the previous values and does not stop
                    // location, so fixes keep arriving until a good one does.
                    if (aMapLocation == null) {
                        return;
                    }
                    if (aMapLocation.getErrorCode() != 0) {
                        Log.e(TAG, "location error " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                        return;
                    }
                    // All fields are overwritten together, from the same fix.
                    mCurrentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    mAddressDetails = aMapLocation.getAddress();
                    // The place name: the nearest point of interest, else the area, else the full address.
                    if (!TextUtils.isEmpty(aMapLocation.getPoiName())) {
                        mAddress = aMapLocation.getPoiName();
                    } else if (!TextUtils.isEmpty(aMapLocation.getAoiName())) {
                        mAddress = aMapLocation.getAoiName();
                    } else {
                        mAddress = aMapLocation.getAddress();
                    }
                    mCity = aMapLocation.getCity();
                    // Location is stopped after the first good fix, so each getLocation call
                    // yields one fix.
                    mLocationHelp.stopLocation();
                }
            });
        }
        mLocationHelp.startLocation();
    }

    public LatLng getCurrentLatLng() {
        return mCurrentLatLng;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAddressDetails() {
        return mAddressDetails;
    }

    public String getCity() {
        return mCity;
    }
}
