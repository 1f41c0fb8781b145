package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * Device status sent to the server. Every field here is a String, while DeviceInfoResp holds
 * versionCode and the three service flags as int, so callers must convert numbers to text before
 * setting them.
 */
public class DeviceInfoReq extends BaseReqEntity {
    //手机型号
    private String phoneModel;
    //操作系统
    private String sysOs;
    //操作系统简洁值
    private String customOs;
    //APP版本号
    private String versionCode;
    //APP版本名字
    private String versionName;
    //守护服务开启；1开启
    private String guardService;
    //时间服务开启；1开启
    private String timeService;
    //位置服务开启；1开启
    private String locationService;
    //唯一识别码
    private String uniqueCode;
    //手机电量百分之
    private String batteryPercent;
    private String clientId;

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

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getGuardService() {
        return guardService;
    }

    /**
     * The guard, time and location flags use "1" for on, per the field comments; no other value is
     * checked or rejected here.
     */
    public void setGuardService(String guardService) {
        this.guardService = guardService;
    }

    public String getTimeService() {
        return timeService;
    }

    public void setTimeService(String timeService) {
        this.timeService = timeService;
    }

    public String getLocationService() {
        return locationService;
    }

    public void setLocationService(String locationService) {
        this.locationService = locationService;
    }


    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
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

    public String getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(String batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    /**
     * DeviceInfoResp has no clientId field, so this value is not read back with the device record.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
