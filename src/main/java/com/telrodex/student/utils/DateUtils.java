/*
 * Converts between date strings in fixed SimpleDateFormat patterns, epoch millisecond timestamps
 * and Calendar fields, and builds display text such as month-day labels, clock times and relative
 * comment dates. Each method creates its own formatter and Calendar, so the methods share no state
 * and can be called in any order. Most parsing methods catch the failure and return a fallback
 * ("", 0, "0", null or true) instead of throwing, but getStrTime and stampToDate let number-format
 * errors escape. getMyDateLine builds on dateToStamp, getDateTimestamp builds on getDate, and
 * getNetWorkMillis takes the time from an HTTP response's Date header.
 */
package com.telrodex.student.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    /**
     * @param dateTime(yyyy-MM-dd)
     * @return
     */
    public static String formatDay(String dateTime) {
        // Parses yyyy-MM-dd and reformats it as month and day with Chinese unit characters,
        // keeping leading zeros, so a 03-05 day becomes 03月05日; unparsable or null input is caught
        // and gives "".
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date myDate = format.parse(dateTime);
            String day = new SimpleDateFormat("MM月dd日").format(myDate);
            return day;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 获得当前天的前一天或是后一天 d=-1 传入前一天,d=1 传入后一天
     *
     * @param dateTime
     * @param d
     * @return
     */
    public static String subDay(Long dateTime, int d) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // A null dateTime fails when unboxed to long; the catch turns that into "".
            Date myDate = new Date(dateTime);
            Calendar c = Calendar.getInstance();
            c.setTime(myDate);
            // Calendar.add rolls over month and year boundaries in the default time zone: 03月31日
            // with d=1 gives 04月01日, and 01月01日 with d=-1 gives 12月31日.
            c.add(Calendar.DATE, d);
            Date newDate = c.getTime();
            String day = new SimpleDateFormat("MM月dd日").format(newDate);
            return day;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * @param dateTime(yyyy-MM-dd)
     * @return
     */
    public static String subDay(String dateTime, int d) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Does the same shift as the Long overload, but the start day is parsed from a
            // yyyy-MM-dd string; text that does not parse returns "".
            Date myDate = format.parse(dateTime);
            Calendar c = Calendar.getInstance();
            c.setTime(myDate);
            c.add(Calendar.DATE, d);
            Date newDate = c.getTime();
            String day = new SimpleDateFormat("MM月dd日").format(newDate);
            return day;
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 传入yyyy-MM-dd HH:mm:ss 格式
     *
     * @param dateTime
     * @return
     */
    public static int getHour(String dateTime) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date myDate = format.parse(dateTime);
            Calendar c = Calendar.getInstance();
            c.setTime(myDate);
            // HOUR_OF_DAY is 0 to 23. A parse failure returns 0, which is the same value a real
            // midnight hour gives.
            int hour = c.get(Calendar.HOUR_OF_DAY);
            return hour;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 输入 yyyy-MM-dd HH:mm 格式的时间得到HH:mm
     *
     * @param dateTime
     * @return
     */
    public static String getHHmm(String dateTime) {
        try {
            // DateFormat.parse reads from the start of the string and ignores trailing text, so a
            // value that also has seconds still parses. A failure returns the string "0".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date myDate = format.parse(dateTime);
            String day = new SimpleDateFormat("HH:mm").format(myDate);
            return day;
        } catch (Exception e) {
        }
        return "0";
    }

    public static String getTime(String time) {
        // Returns the epoch milliseconds as a decimal string, or null when the text does not match
        // yyyy-MM-dd HH:mm:ss.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String timestamp = null;
        try {
            //Date转换成时间戳
            timestamp = String.valueOf(format.parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static boolean getCompareTime(String start, String end) {
        // Starts true and the catch does not change it, so a start or end that fails to parse
        // gives true.
        boolean isCompare = true;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //Date转换成时间戳
            long time1 = format.parse(start).getTime();
            long time2 = format.parse(end).getTime();
            // 5 * 60 * 1000 = 300000 ms. An end up to exactly 5 minutes after start, or before
            // start, gives false; 5 minutes and 1 ms later gives true.
            if((time2 -time1) <= 5 * 60 * 1000)
                isCompare = false;
            else
                isCompare = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isCompare;
    }

    public static String getTimeStr(long timestamp) {
        //时间戳是毫秒为单位
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = "";
        try {
            // The string is formatted in the device's default time zone, so one timestamp gives
            // different text on devices set to different zones.
            time = format.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getDateStr(long timestamp) {
        //时间戳是毫秒为单位
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        String time = "";
        try {
            // Does the same conversion as getTimeStr, but drops the year and uses Chinese units,
            // for example 03月05日 14:05:09.
            time = format.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getDateTimeStr(long timestamp) {
        //时间戳是毫秒为单位
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = "";
        try {
            // Keeps only the 24-hour hour and minute, for example 14:05.
            time = format.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getStrTime(String timeStamp) {
        // HH is the 24-hour clock. For example, 14:05 prints as 14:05.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // Long.valueOf throws NumberFormatException for null or non-numeric text, and nothing here
        // catches it.
        long millis = Long.valueOf(timeStamp);
        return format.format(new Date(millis));
    }


    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    public static String dateToStamp(String user_time, String pattern) {
        // The caller supplies the pattern. An invalid pattern makes the constructor throw
        // IllegalArgumentException, which is not caught.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date d;
        try {
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;

        }
        // The result is 40000 ms (40 seconds) later than the parsed time. The one-argument
        // overload does not add this. Both return null when the string does not parse.
        return String.valueOf(d.getTime() + 40000);
    }

    public static String dateToStamp(String user_time) {
        // getMyDateLine relies on this fixed pattern and on the null result when parsing fails.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return String.valueOf(d.getTime());
    }

    /**
     * 将时间戳转为字符串
     *
     * @param stamp
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String stampToDate(String stamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // stamp must be a decimal millisecond value, or this throws NumberFormatException.
        long millis = new Long(stamp);
        return sdf.format(new Date(millis));
    }

    /**
     * 获取当前系统时间戳
     *
     * @return
     */
    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 获取网络时间
     *
     * @return
     */
    public static long getNetWorkMillis() {
        URL url = null;
        URLConnection conn = null;
        // URLConnection.getDate returns 0 when the response has no Date header, and any failure to
        // connect also leaves 0, so 0 means no network time was obtained.
        long millis = 0;
        try {
            url = new URL("http://203.0.113.10");
            conn = url.openConnection();
            // Blocking network I/O runs on the calling thread. On Android's main thread this
            // throws NetworkOnMainThreadException, which is caught here and returned as 0.
            conn.connect();
            millis = conn.getDate();
            Log.i("ld", "ld---->>>>" + millis);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // instanceof is false for a null conn, so disconnect runs only when openConnection
            // returned an HTTP connection.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return millis;
    }

    public static boolean isSameDate(Date date) {

        Calendar subDate = Calendar.getInstance();
        subDate.setTime(new Date());

        Calendar fDate = Calendar.getInstance();
        fDate.setTime(date);

        // Compares year, month and day of month with the current moment in the default time zone
        // and ignores the time of day, so 00:00:01 and 23:59:59 of today both give true.
        if (subDate.get(Calendar.YEAR) == fDate.get(Calendar.YEAR)
                && subDate.get(Calendar.MONTH) == fDate.get(Calendar.MONTH)
                && subDate.get(Calendar.DATE) == fDate.get(Calendar.DATE)) {
            return true;
        }
        return false;
    }

    public static String getDayOfWeek() {
        final Calendar c = Calendar.getInstance();
        String dayName = "";
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so every value matches a case. The
        // names are English whatever the locale.
        switch (c.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayName = "Sunday";
                break;
            case Calendar.MONDAY:
                dayName = "Monday";
                break;
            case Calendar.TUESDAY:
                dayName = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                dayName = "Wednesday";
                break;
            case Calendar.THURSDAY:
                dayName = "Thursday";
                break;
            case Calendar.FRIDAY:
                dayName = "Friday";
                break;
            case Calendar.SATURDAY:
                dayName = "Saturday";
                break;
        }
        return dayName;
    }

    /**
     * 获取系统当前日期，格式 yyyy-MM-dd
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate() {
        // Month and day keep leading zeros, matching the yyyy-MM-dd input that formatDay,
        // subDay(String), convert and differentDays parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        String time = dateFormat.format(nowDate);
        return time;
    }

    /**
     * @Description: 获得系统当前日期
     */
    public static String getCurrentDate() {
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Calendar.MONTH is zero-based, hence the +1. Left-to-right evaluation adds the ints
        // before any string joining. No leading zeros are added, so the fifth of March gives 3月5日,
        // not 03月05日.
        return cal.get(Calendar.MONTH) + 1 + "月" + cal.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * 系统时间格式yyyy-mm-dd转换成mm月dd日格式
     *
     * @param str
     * @return
     */
    public static String convert(String str) {
        // Gives the same result as formatDay, except that a failure prints the stack trace and a
        // success is also printed to standard output.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        String string = sdf.format(date);
        System.out.println(string);
        return string;
    }

    public static String convert1(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Drops the year and the seconds, so 14:05:09 on 03-05 becomes 03-05 14:05. A parse
        // failure returned "" above.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String string = sdf.format(date);
        return string;
    }

    public static long getDateTimestamp() {
        // Round-trips today's date string through yyyy-MM-dd to get the epoch milliseconds of
        // local midnight at the start of today. If that parse failed, the current time set below
        // would be returned.
        String date = getDate();
        long timestamp = System.currentTimeMillis();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date parsed = format.parse(date);
            timestamp = parsed.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static int differentDays(String sDate, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//自己定义输入时间格式
        Calendar cal1 = Calendar.getInstance();
        try {
            // On a parse failure cal1 keeps the current time from Calendar.getInstance, so the
            // count is measured from today.
            cal1.setTime(sdf.parse(sDate));//这里是输入的要对比的时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);

        // Uses only year and day of year, so times of day are ignored; within one year an earlier
        // date gives a negative result.
        int day1 = cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) //不同年
        {
            int timeDistance = 0;
            // Adds the length of each whole year from year1 up to, but not including, year2, then
            // corrects by the day-of-year difference. From day 360 of a common year to day 5 of
            // the next: 365 + (5 - 360) = 10.
            for (int i = year1; i < year2; i++) {
                // Gregorian leap rule: divisible by 4 and not by 100, or divisible by 400. A year
                // divisible by 400 is leap; one divisible by 100 but not 400 is not.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0)    //闰年
                {
                    timeDistance += 366;
                } else    //不是闰年
                {
                    timeDistance += 365;
                }
            }
            timeDistance += (day2 - day1);
            return timeDistance;
        } else    //同一年
        {
            // Prints the same-year difference to standard output before returning it.
            System.out.println("判断day2 - day1 : " + (day2 - day1));
            return day2 - day1;
        }
    }

    /**
     * 得到几年前的时间
     *
     * @param years
     * @return
     */
    public static Date getBeforeTime(int years) {/*年*/
        // Keeps the current time of day. A negative years moves forward, and Calendar.add clamps
        // 29 February to 28 February in a non-leap target year.
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());//设置为当前系统时间
        now.add(Calendar.YEAR, -years);//减N年
        return now.getTime();
    }


    /**
     * 评论日期处理
     *
     * @param time
     * @return
     */
    public static String getMyDateLine(String time) {

        // Empty, null or unparsable input returns null, not "".
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        // Input must match yyyy-MM-dd HH:mm:ss. The millisecond string is turned back into a Date
        // below.
        String stamp = dateToStamp(time);
        if (stamp == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long millis = Long.parseLong(stamp);

        Date commentDate = new Date(millis);
        Date date = new Date(System.currentTimeMillis());
        // Fields are cut from fixed positions of the reformatted string: year 0-4, month 5-7, day
        // 8-10, hour 11-13, minute 14-16, second 17-19.
        String commentDateStr = sdf.format(commentDate);
        int commentYear = Integer.parseInt(commentDateStr.substring(0, 4));
        int commentMon = Integer.parseInt(commentDateStr.substring(5, 7));
        int commentDay = Integer.parseInt(commentDateStr.substring(8, 10));
        String commentHour = commentDateStr.substring(11, 13);
        String commentMin = commentDateStr.substring(14, 16);
        String commentSec = commentDateStr.substring(17, 19);

        String currentDateStr = sdf.format(date);
        int currentYear = Integer.parseInt(currentDateStr.substring(0, 4));
        int currentMon = Integer.parseInt(currentDateStr.substring(5, 7));
        int currentDay = Integer.parseInt(currentDateStr.substring(8, 10));

        // A comment from an earlier year, or from an earlier month, shows only its year-MM-dd
        // date, without the time.
        if (currentYear > commentYear) {
            return commentYear + "-" + commentDateStr.substring(5, 7) + "-" + commentDateStr.substring(8, 10);
        }
        if (currentMon > commentMon) {
            return commentYear + "-" + commentDateStr.substring(5, 7) + "-" + commentDateStr.substring(8, 10);
        }

        // Reached when neither check above returned. A gap of 3 or more days shows the date, 2
        // gives 前天 plus time, 1 gives 昨天 plus time, and 0 or less shows HH:mm:ss only; a comment
        // on day 10 viewed on day 12 gives 前天 with its clock time.
        int subDay = currentDay - commentDay;

        if (subDay > 2) {
            return commentYear + "-" + commentDateStr.substring(5, 7) + "-" + commentDateStr.substring(8, 10);
        } else if (subDay == 2) {
            return "前天 " + commentHour + ":" + commentMin + ":" + commentSec;
        } else if (subDay == 1) {
            return "昨天 " + commentHour + ":" + commentMin + ":" + commentSec;
        } else {
            return commentHour + ":" + commentMin + ":" + commentSec;
        }
    }

}
