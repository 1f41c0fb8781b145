/*
 * JUnit checks of DateUtils' static date helpers on fixed and current-time inputs, including what
 * each returns for text it cannot parse.
 */
package com.telrodex.student.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/** The date rules that the track chips, map markers and message rows rest on. */
public class DateUtilsTest {

    /**
     * Formats in the default time zone with the pattern the helpers read.
     */
    private static String format(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    @Test
    public void trackChipsCountBackAcrossMonthAndYearEnds() {
        // Local midnight on 2024-01-01, so an offset of -1 crosses into the previous year; the
        // string form crosses a leap-year month end, from 2024-03-01 to 02月29日.
        long jan1 = new Calendar.Builder().setDate(2024, Calendar.JANUARY, 1).build().getTimeInMillis();
        assertEquals("01月01日", DateUtils.subDay(jan1, 0));
        assertEquals("12月31日", DateUtils.subDay(jan1, -1));
        assertEquals("02月29日", DateUtils.subDay("2024-03-01", -1));
        assertEquals("", DateUtils.subDay("not a date", 0));
    }

    @Test
    public void markersReadHourAndMinuteOfAPointTime() {
        assertEquals(14, DateUtils.getHour("2024-03-05 14:07:09"));
        assertEquals("14:07", DateUtils.getHHmm("2024-03-05 14:07"));
        // Without a date part the result is "0", not an empty string.
        assertEquals("0", DateUtils.getHHmm("14:07"));
    }

    @Test
    public void messageRowsShowDatesAsMonthAndDay() {
        assertEquals("03月05日", DateUtils.convert("2024-03-05"));
        assertEquals("03-05 14:07", DateUtils.convert1("2024-03-05 14:07:09"));
    }

    @Test
    public void usageTimesReadAsTimeTodayYesterdayOrDate() {
        // 00:00:01 today reads as the time alone; the yesterday case runs only when today is not
        // the 1st of a month.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 1);
        assertEquals("00:00:01", DateUtils.getMyDateLine(format(now)));

        Calendar lastYear = (Calendar) now.clone();
        lastYear.add(Calendar.YEAR, -1);
        assertEquals(format(lastYear).substring(0, 10), DateUtils.getMyDateLine(format(lastYear)));

        if (now.get(Calendar.DAY_OF_MONTH) > 1) {
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DATE, -1);
            assertEquals("昨天 00:00:01", DateUtils.getMyDateLine(format(yesterday)));
        }
    }

    @Test
    public void unparsableTimesShowNothingInsteadOfCrashingTheRows() {
        assertEquals("", DateUtils.convert("03/05/2024"));
        assertEquals("", DateUtils.convert1("2024-03-05"));
        // Unparsable input gives "" from convert and convert1 but null from getMyDateLine and
        // dateToStamp.
        assertNull(DateUtils.getMyDateLine("2024-03-05"));
        assertNull(DateUtils.dateToStamp("2024-03-05", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void birthdayPickerRangeGoesBackWholeYears() {
        Calendar then = Calendar.getInstance();
        then.setTime(DateUtils.getBeforeTime(3));
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 3, then.get(Calendar.YEAR));
        // This parse overload throws no checked exception; 2023-12-31 to 2024-01-01 counts as one
        // day across the year end.
        assertEquals(1, DateUtils.differentDays("2023-12-31", new SimpleDateFormat("yyyy-MM-dd").parse("2024-01-01", new java.text.ParsePosition(0))));
    }
}
