/*
 * One app-use entry with its name, its icon, a ready-made duration text and the time it was
 * recorded. The duration isn't numeric, so a list of these can be ordered by createTime but can't
 * be summed.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 一次应用使用
 */
public class UseTimeByDayResp {
    private String appName;
    private String icon;
    private String useDate;//使用时长文字
    private String createTime;//yyyy-MM-dd HH:mm:ss

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
