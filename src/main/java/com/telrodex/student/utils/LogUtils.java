/*
 * Writes error and info messages to Logcat; String.valueOf turns a null message into "null"
 * instead of failing.
 */
package com.telrodex.student.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
