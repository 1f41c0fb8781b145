/*
 * A plain holder of five strings per point, with no parsing or checks of its own.
 */
package com.telrodex.student.ui.bean.req;

/**
 * 轨迹中的一个位置点（服务器返回）
 */
public class LocationReq {
    private String pointId;//主键
    /**
     * Latitude and longitude are kept as text, so any code needing numbers must parse them itself,
     * and a malformed value only surfaces at that point.
     */
    private String lat;//纬度
    private String lng;//经度
    private String address;//地址
    private String pointTime;//yyyy-MM-dd HH:mm:ss

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPointTime() {
        return pointTime;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }
}
