/*
 * Snapshot of one child for a home-page card: identity and device fields as text, plus step count,
 * battery level and two status flags as ints. It only stores and returns values. The ints default
 * to 0 when never set, which reads as zero steps, 0 % battery, offline and permissions normal, so
 * an unfilled bean looks like an offline child with no problems.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 首页孩子卡片信息
 */
public class ChildUserInfoResp {
    private String childId;//孩子主键
    private String nickName;//昵称
    private String headImg;//头像
    private int stepCount;//步数
    /**
     * A percentage, expected to lie between 0 and 100; nothing here clamps it.
     */
    private int batteryPercent;//电量百分比
    private String deviceId;//绑定设备主键
    private String phoneModel;//手机型号
    /**
     * Only 1 is documented as online; any other value, including the default 0, means not online.
     */
    private int onLineStatus;//1在线
    private int systemStatus;//0权限正常

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public int getOnLineStatus() {
        return onLineStatus;
    }

    public void setOnLineStatus(int onLineStatus) {
        this.onLineStatus = onLineStatus;
    }

    public int getSystemStatus() {
        return systemStatus;
    }

    public void setSystemStatus(int systemStatus) {
        this.systemStatus = systemStatus;
    }
}
