/*
 * Shows a short toast centred on screen through the application context from BaseApplication, so
 * callers need no Activity.
 */
package com.telrodex.student.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.telrodex.student.core.base.BaseApplication;

/**
 * 吐司工具类
 */
public class ToastUtils {

	public static void showCenterMsg(String message) {
		Toast toast = Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
