/*
 * A single lazily created instance that reads the EMUI version system property through
 * MobileControlUtil.
 */
package com.telrodex.student.utils.MobileControlUtil;

/**
 * 华为手机
 */
public class HuaweiUtils {
    private static HuaweiUtils instance;

    private HuaweiUtils() {
    }

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized HuaweiUtils getInstance() {
        if (instance == null) {
            instance = new HuaweiUtils();
        }
        return instance;
    }

    /**
     * EMUI 版本，如"EmotionUI_10.1.0"，不是华为手机返回""
     */
    public String getEMUIText() {
        return MobileControlUtil.getSystemProperty("ro.build.version.emui");
    }
}
