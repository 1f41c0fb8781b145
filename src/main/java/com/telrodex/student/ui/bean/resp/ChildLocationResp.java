/*
 * Plain holder for location histories of several children: the outer list has one entry per child,
 * and each entry keeps the child's id and its own list of timed points. Setters store the lists
 * they are given and getters return those same lists, so a caller that changes a returned list
 * changes the bean. Any field never set stays null.
 */
package com.telrodex.student.ui.bean.resp;

import java.util.List;

/**
 * 孩子位置，locationList 按时间排序，最后一个是当前位置
 */
public class ChildLocationResp {
    private List<ChildLocationInfo> list;

    public List<ChildLocationInfo> getList() {
        return list;
    }

    public void setList(List<ChildLocationInfo> list) {
        this.list = list;
    }

    public static class ChildLocationInfo {
        private String childId;
        private List<LocationListBean> locationList;

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public List<LocationListBean> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<LocationListBean> locationList) {
            this.locationList = locationList;
        }

        public static class LocationListBean {
            /**
             * Coordinates and time are kept as text, so any use as numbers or dates must parse
             * them first; nothing here checks their format.
             */
            private String lat;//纬度
            private String lng;//经度
            private String pointTime;//定位时间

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

            public String getPointTime() {
                return pointTime;
            }

            public void setPointTime(String pointTime) {
                this.pointTime = pointTime;
            }
        }
    }
}
