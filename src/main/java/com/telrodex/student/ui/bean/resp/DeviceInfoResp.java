package com.telrodex.student.ui.bean.resp;

import java.io.Serializable;

/**
 * 设备信息
 */
public class DeviceInfoResp implements Serializable {
    //主键
    private String deviceId;
    //受护关系家长孩子主键
    private String childId;
    //手机型号
    private String phoneModel;
    //操作系统
    private String sysOs;
    //操作系统简洁值
    private String customOs;
    //APP版本号
    private int versionCode;
    //APP版本名字
    private String versionName;
    //手机电量百分之
    private String batteryPercent;
    //守护服务开启；1开启
    private int guardService;
    //时间服务开启；1开启
    private int timeService;
    //位置服务开启；1开启
    private int locationService;
    //唯一识别码
    private String uniqueCode;
    //删除状态；0未删除，1已删除
    private int isDel;
    //创建时间
    private String createTime;
    //更新时间
    private String updateTime;

    /**
     * Device record returned by the server. deviceId is its key, and childId links it to the
     * parent-child guardian relation.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getSysOs() {
        return sysOs;
    }

    public void setSysOs(String sysOs) {
        this.sysOs = sysOs;
    }

    /**
     * versionCode is an int here but a String in DeviceInfoReq, so a value read back must be
     * converted before it is sent again.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * batteryPercent is text in both beans, unlike the other numeric fields in this one.
     */
    public String getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(String batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    /**
     * The service flags are ints here, with 1 meaning on per the field comments; DeviceInfoReq
     * carries the same flags as Strings.
     */
    public int getGuardService() {
        return guardService;
    }

    public void setGuardService(int guardService) {
        this.guardService = guardService;
    }

    public int getTimeService() {
        return timeService;
    }

    public void setTimeService(int timeService) {
        this.timeService = timeService;
    }

    public int getLocationService() {
        return locationService;
    }

    public void setLocationService(int locationService) {
        this.locationService = locationService;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    /**
     * isDel is 0 for a live record and 1 for a deleted one; this bean does not filter deleted
     * records out.
     */
    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    /**
     * Both timestamps are kept as raw text; no date format is parsed here.
     */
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

    public String getCustomOs() {
        return customOs;
    }

    public void setCustomOs(String customOs) {
        this.customOs = customOs;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }


}
