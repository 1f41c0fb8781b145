/*
 * Masks the middle four digits of an 11-character phone number for display.
 */
package com.telrodex.student.utils;

/**
 * 系统相关
 */
public class SystemUtils {

    /**
     * 隐藏手机号中间四位，如 138****0000；不是 11 位的原样返回
     */
    public static String changPhoneNumber(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // For "13812345678" this keeps "138" and the text from index 7, "5678", giving
        // "138****5678".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
