/*
 * Reads vendor ROM version strings from system properties. Each getter names one property key and
 * passes it to getSystemProperty, which never returns null.
 */
package com.telrodex.student.utils.MobileControlUtil;

import java.lang.reflect.Method;

/**
 * 各厂商系统版本，读取系统属性，不是该厂商的手机返回""
 */
public class MobileControlUtil {

    /**
     * 读系统属性（android.os.SystemProperties 是隐藏类，通过反射调用），没有时返回""
     */
    static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The receiver is null because get is static; the empty-string default is what comes
            // back for an unset key.
            String value = (String) get.invoke(null, key, "");
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * OPPO ColorOS 版本
     */
    public static String getColorOSVersion() {
        return getSystemProperty("ro.build.version.opporom");
    }

    /**
     * 小米 MIUI 版本
     */
    public static String getMIUIVersion() {
        return getSystemProperty("ro.miui.ui.version.name");
    }

    /**
     * vivo 系统版本
     */
    public static String getVivoRomVersion() {
        return getSystemProperty("ro.vivo.os.version");
    }
}
