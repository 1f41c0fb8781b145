/*
 * Formats a Date in the default time zone, either as a dash-separated string or as a
 * Chinese-labelled display string.
 */
package com.telrodex.student.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期转换
 */
public class DateTransUtils {

    /**
     * 提交给服务器的日期，如"2018-05-01"
     */
    public static String getYesMonthDay(Date date) {
        // Each call builds its own SimpleDateFormat, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 显示用的日期，如"2018年05月01日"
     */
    public static String getYesMonthDayStr(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }
}
