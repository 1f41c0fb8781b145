/*
 * One weekday's usage total; toWeek is text, so it must be parsed to an int before it can index
 * the days 0 to 6.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 一周中一天的使用时长，toWeek 0周日 1周一…6周六，useTime 单位毫秒
 */
public class WeekTimeUseResp {
    private String toWeek;
    private int useTime;

    public String getToWeek() {
        return toWeek;
    }

    public void setToWeek(String toWeek) {
        this.toWeek = toWeek;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
