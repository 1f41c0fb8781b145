/*
 * Opens this app's details page in system settings so the user can change permissions by hand, and
 * checks whether one named permission is granted.
 */
package com.telrodex.student.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * 权限
 */
public class PermissionsUtils {

    /**
     * 打开本应用的设置页
     */
    public static void GoToSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects which app's details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static boolean selfPermissionGranted(Context context, String permission) {
        // Only PERMISSION_GRANTED gives true; a denied permission, or one the app never declared,
        // gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
