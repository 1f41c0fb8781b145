/*
 * Reads the device model name and the Android release string from the Build constants.
 */
package com.telrodex.student.utils;

import android.os.Build;

/**
 * 手机信息
 */
public class BuildHelper {

    /**
     * 手机型号
     */
    public static String getPhoneMode() {
        return Build.MODEL;
    }

    /**
     * 系统版本，如"10"
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }
}
