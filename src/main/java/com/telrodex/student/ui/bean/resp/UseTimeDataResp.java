/*
 * Usage totals for a period: the overall time as text, plus a per-app breakdown whose items keep
 * both a numeric-string total and its display text. The list is stored by reference and is null
 * until set.
 */
package com.telrodex.student.ui.bean.resp;

import java.util.List;

/**
 * 使用时长数据
 */
public class UseTimeDataResp {
    private String time;//总时长文字
    private List<UseAppListBean> useAppList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<UseAppListBean> getUseAppList() {
        return useAppList;
    }

    public void setUseAppList(List<UseAppListBean> useAppList) {
        this.useAppList = useAppList;
    }

    public static class UseAppListBean {
        private String appName;
        private String icon;
        /**
         * Parse this field, not totalDate, when comparing apps; a null or non-digit value makes
         * Integer.parseInt throw.
         */
        private String totalTime;//总时长，整数字符串
        private String totalDate;//时长文字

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

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public String getTotalDate() {
            return totalDate;
        }

        public void setTotalDate(String totalDate) {
            this.totalDate = totalDate;
        }
    }
}
