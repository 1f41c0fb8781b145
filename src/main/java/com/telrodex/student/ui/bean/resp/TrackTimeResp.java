/*
 * One day in the track page's date list: a position index, a display date, the day's trail key and
 * points, and two flags. The index is stored as given, and nothing here keeps it in step with the
 * day's place in the list. Selecting a day doesn't clear the other days, so the caller has to do
 * that.
 */
package com.telrodex.student.ui.bean.resp;

import com.telrodex.student.ui.bean.req.LocationReq;

import java.util.List;

/**
 * 轨迹页的一天（本地数据）
 */
public class TrackTimeResp {
    private int index;
    private String date;//MM月dd日
    private String trailId;//轨迹主键
    private List<LocationReq> locationList;
    /**
     * The flag and locationList are set separately, so a day can be flagged as having a track
     * while its list is still null or empty.
     */
    private boolean flag;//有轨迹
    private boolean selected;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTrailId() {
        return trailId;
    }

    public void setTrailId(String trailId) {
        this.trailId = trailId;
    }

    public List<LocationReq> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<LocationReq> locationList) {
        this.locationList = locationList;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
