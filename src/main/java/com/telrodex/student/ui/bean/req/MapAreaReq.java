package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * 安全区域请求参数
 */
public class MapAreaReq extends BaseReqEntity implements Cloneable {

    /**
     * Fields are package-private, so classes in this package can read and write them without the
     * accessors.
     */
    String collarId;//手环编号
    String childId;//孩子编号
    String labelName;//标签名字
    String collarName;//手环昵称
    String address;//地址
    /**
     * Coordinates are kept as text, so no numeric range is checked here.
     */
    String latitude;//纬度
    String longitude;//经度
    /**
     * radius starts at 0 and is not validated. The three reminder flags start at 1, so a new
     * request has them on unless cleared; collarType starts at 2.
     */
    int radius;//半径
    int isRemind = 1;//是否开启风险提醒
    int arrivalReminder = 1;//到达提醒
    int leaveReminder = 1;//离开提醒
    int collarType = 2;//手环类型

    /**
     * Copies field by field; every field is a String or an int, so the copy can be changed without
     * affecting this one. Callers cast the result back to MapAreaReq.
     */
    @Override
    public Object clone() {
        MapAreaReq o = null;
        try {
            o = (MapAreaReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached because this class implements Cloneable; if it were, null would be
            // returned.
            e.printStackTrace();
        }
        return o;
    }

    public String getCollarId() {
        return collarId;
    }

    public void setCollarId(String collarId) {
        this.collarId = collarId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getCollarName() {
        return collarName;
    }

    public void setCollarName(String collarName) {
        this.collarName = collarName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public int getArrivalReminder() {
        return arrivalReminder;
    }

    public void setArrivalReminder(int arrivalReminder) {
        this.arrivalReminder = arrivalReminder;
    }

    public int getLeaveReminder() {
        return leaveReminder;
    }

    public void setLeaveReminder(int leaveReminder) {
        this.leaveReminder = leaveReminder;
    }

    public int getCollarType() {
        return collarType;
    }

    public void setCollarType(int collarType) {
        this.collarType = collarType;
    }
}
