/*
 * Reads and writes a single private SharedPreferences file under fixed keys: the login role,
 * token, user info as JSON, client id, guide flag and agreement flag. The generic getters and
 * setters use the same file. A caller that passes one of these key names reads or overwrites that
 * entry; for example, getString with "user_token" returns the token. Every write uses apply, so a
 * value can be read back at once while the disk write happens later.
 */
package com.telrodex.student.core.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.telrodex.student.ui.bean.resp.UserInfoResp;

/**
 * The app's stored settings: login role and token, user info, agreement consent and small flags.
 */
public class SharedPreferenceHelper {
    private static final String SHARED_NAME = "student_shared";
    private static final String LOGIN_ROLE = "login_role";
    private static final String USER_TOKEN = "user_token";
    private static final String USER_INFO = "user_info";
    private static final String CLIENT_ID = "client_id";
    private static final String GUIDE_SHOW = "guide_show";
    private static final String USER_AGREEMENT = "user_agreement";

    private static SharedPreferences getShared(Context context) {
        // The application context gives the same file whatever context the caller passes, and
        // keeps no screen alive.
        return context.getApplicationContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 parent, 1 child device, -1 not chosen yet.
     */
    public static int getLoginRole(Context context) {
        // Returns -1 when no role has been stored yet or after clearShared.
        return getShared(context).getInt(LOGIN_ROLE, -1);
    }

    public static void setLoginRole(Context context, int role) {
        getShared(context).edit().putInt(LOGIN_ROLE, role).apply();
    }

    public static String getUserToken(Context context) {
        // A missing token and a token cleared to "" both read as "", so callers can't tell them
        // apart.
        return getShared(context).getString(USER_TOKEN, "");
    }

    public static void setUserToken(Context context, String token) {
        getShared(context).edit().putString(USER_TOKEN, token).apply();
    }

    public static void setUserInfo(Context context, UserInfoResp userInfo) {
        // The object is stored as a fastjson string, and the value is replaced on each call.
        getShared(context).edit().putString(USER_INFO, JSON.toJSONString(userInfo)).apply();
    }

    public static String getClientId(Context context) {
        return getShared(context).getString(CLIENT_ID, "");
    }

    public static void setClientId(Context context, String clientId) {
        getShared(context).edit().putString(CLIENT_ID, clientId).apply();
    }

    public static boolean getGuideShowStatus(Context context, boolean defValue) {
        // The caller supplies the first-run default, because nothing writes this key until
        // setGuideShowStatus is called.
        return getShared(context).getBoolean(GUIDE_SHOW, defValue);
    }

    public static void setGuideShowStatus(Context context, boolean show) {
        getShared(context).edit().putBoolean(GUIDE_SHOW, show).apply();
    }

    public static boolean getUserAgreement(Context context) {
        // Stays false until setUserAgreement(true) is called, and becomes false again after
        // clearShared.
        return getShared(context).getBoolean(USER_AGREEMENT, false);
    }

    public static void setUserAgreement(Context context, boolean agree) {
        getShared(context).edit().putBoolean(USER_AGREEMENT, agree).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getShared(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getShared(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getShared(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getShared(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key that holds a value of another type makes SharedPreferences throw
        // ClassCastException, so each key must always be read with the type it was written with.
        return getShared(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getShared(context).edit().putInt(key, value).apply();
    }

    public static void clearShared(Context context) {
        // Removes every key, including the role, token and agreement. After this, getLoginRole
        // returns -1 and getUserAgreement returns false.
        getShared(context).edit().clear().apply();
    }
}
