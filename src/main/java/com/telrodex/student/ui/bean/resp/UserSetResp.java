package com.telrodex.student.ui.bean.resp;

/**
 * Parent settings returned by the server. Every switch is a String with "0" for off and "1" for
 * on, so compare with equals rather than as numbers.
 */
public class UserSetResp {

    private String settingId;//主键
    private String parentId;//主表家长id（userId)
    private String isLocation;//是否开启位置上报（0表示关闭，1表示开启）
    private String locationFrequency;//位置上报频率（单位：分钟）
    private String isPush;//是否开启推送(0表示关闭，1表示开启）
    private String safetyPush;//安全提醒推送开关（0表示关闭，1表示开启）
    private String reportPush;//报告推送（0表示关闭，1表示开启）
    private String createTime;//创建时间
    private String updateTime;//更新时间

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getIsLocation() {
        return isLocation;
    }

    public void setIsLocation(String isLocation) {
        this.isLocation = isLocation;
    }

    /**
     * Holds the reporting interval in minutes as text; callers needing a number must parse it and
     * handle null or non-numeric values.
     */
    public String getLocationFrequency() {
        return locationFrequency;
    }

    public void setLocationFrequency(String locationFrequency) {
        this.locationFrequency = locationFrequency;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getSafetyPush() {
        return safetyPush;
    }

    public void setSafetyPush(String safetyPush) {
        this.safetyPush = safetyPush;
    }

    public String getReportPush() {
        return reportPush;
    }

    public void setReportPush(String reportPush) {
        this.reportPush = reportPush;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
