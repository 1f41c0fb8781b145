/*
 * Reports whether the device's Build.BRAND equals a given maker name, ignoring case. Each method
 * is an independent static check with no shared state, and some accept either of two brand
 * strings.
 */
package com.telrodex.student.utils;

import android.os.Build;

public class DeviceDetector {


    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "redmi".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.BRAND);
    }


    public static boolean isSouLycin() {
        return "SouLycin".equalsIgnoreCase(Build.BRAND);
    }


    public static boolean isGionee(){
        // Here toLowerCase is called on Build.BRAND, so a null brand throws NullPointerException.
        // The checks above pass BRAND as the argument and would just return false.
        return "gionee".equalsIgnoreCase(Build.BRAND.toLowerCase());
    }

    public static boolean isAlps(){
        return "alps".equalsIgnoreCase(Build.BRAND.toLowerCase());
    }

    public static boolean isSamsung(){
        return "samsung".equalsIgnoreCase(Build.BRAND.toLowerCase());
    }

}
