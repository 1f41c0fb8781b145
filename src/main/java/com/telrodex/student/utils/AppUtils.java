/*
 * Static helpers for the app. They read its own package version, check whether another package is
 * installed, map stored codes to display labels, prepare bitmaps for sharing and style duration
 * text. They also hide the soft keyboard and check the accessibility, usage-access and location
 * grants. The version getters share getPackageInfo, which reads the application-wide context from
 * AppContext, and no method keeps state between calls.
 */
package com.telrodex.student.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Process;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.telrodex.student.AppContext;

import java.io.ByteArrayOutputStream;

/**
 * 应用相关工具类
 */
public class AppUtils {

    /**
     * Looks up this app's own package info and returns null only if the package manager cannot
     * find it; callers turn that null into 0 or an empty string.
     */
    private static PackageInfo getPackageInfo() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 版本号
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // versionName itself may be null, so both a missing info and a missing name give an empty
        // string rather than null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Only whether the lookup throws matters; the returned info is discarded.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 性别："1"男 "2"女 其他（"0"）保密
     */
    public static String sexStr(String sex) {
        // Calling equals on the constant makes a null code fall through to the default label
        // instead of throwing; relactiveStr follows the same rule.
        if ("1".equals(sex)) {
            return "男";
        } else if ("2".equals(sex)) {
            return "女";
        }
        return "保密";
    }

    /**
     * 家长角色："1"爸爸 "2"妈妈 其他（"0"）其他
     */
    public static String relactiveStr(String relation) {
        if ("1".equals(relation)) {
            return "爸爸";
        } else if ("2".equals(relation)) {
            return "妈妈";
        }
        return "其他";
    }

    /**
     * 透明部分填成白色（微信缩略图不支持透明）
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        // A new ARGB_8888 bitmap of the same size is filled white and the source is drawn over it,
        // so transparent pixels end up white and the input bitmap is left unchanged.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel; quality 85 of 100 shrinks the output at some loss of
        // detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }

    /**
     * 时长文字中的数字加粗放大，如"3小时25分钟"
     */
    public static CharSequence setSpannable(String text) {
        // Null or empty text gives an empty string, not a spannable.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        int i = 0;
        while (i < text.length()) {
            if (Character.isDigit(text.charAt(i))) {
                int start = i;
                // A run starts only at a digit but then also takes dots, so "1.5小时" gets one span
                // over "1.5"; in "3小时25分钟" the spans cover [0,1) for "3" and [3,5) for "25".
                while (i < text.length() && (Character.isDigit(text.charAt(i)) || text.charAt(i) == '.')) {
                    i++;
                }
                // EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text inserted at either
                // edge of the run; the outer loop resumes at i, the first character after the run.
                spannable.setSpan(new RelativeSizeSpan(1.5f), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return spannable;
    }

    /**
     * 软键盘是否显示：可见区域比窗口矮四分之一以上
     */
    public static boolean isSysKeyboardVisiable(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = decorView.getRootView().getHeight();
        // The visible frame's bottom rises when the keyboard covers the window. With a 2000 px
        // root, a bottom of 1400 gives a gap of 600 > 500, so the result is true. A 100 px gap,
        // such as a navigation bar, stays below the threshold.
        return rootHeight - rect.bottom > rootHeight / 4;
    }

    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view the decor view's window token is used, since hiding needs some
        // window token.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 本应用的无障碍服务是否已开启
     */
    public static boolean isAccessibilitySettingsOn(Context context) {
        // If the global accessibility switch is off, the enabled-service list is never read.
        int enabled = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0);
        if (enabled != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(services)) {
            return false;
        }
        // The setting is a colon-separated list of flattened component names, and any entry in
        // this app's package makes the result true.
        for (String service : services.split(":")) {
            // Entries that do not parse give null and are skipped.
            ComponentName component = ComponentName.unflattenFromString(service);
            if (component != null && context.getPackageName().equals(component.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否允许查看应用使用情况
     */
    public static boolean allowGetAppUsageState(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing; because only MODE_ALLOWED passes,
        // MODE_DEFAULT counts as not allowed here.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * 是否有定位权限（精确定位的授权也包含粗略定位）
     */
    public static boolean checkLocationPermission(Activity activity) {
        // Returns true whenever coarse location is granted, whether or not fine location is.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
