/*
 * Holds one timed use as a time string and an int duration; in milliseconds, an int tops out at
 * about 24.8 days.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 一次使用记录，useTime 单位毫秒
 */
public class TimeUseResp {
    private String createTime;//yyyy-MM-dd HH:mm:ss
    private int useTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
