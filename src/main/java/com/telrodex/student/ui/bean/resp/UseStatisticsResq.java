/*
 * Per-day app usage: a statistics date and a list of apps, each with a name, an icon and a usage
 * total in two forms. UseTimeDataResp.UseAppListBean has the same four fields, but the two are
 * separate classes and one can't be passed where the other is expected.
 */
package com.telrodex.student.ui.bean.resp;

import java.util.List;

/**
 * 应用使用统计
 */
public class UseStatisticsResq {
    private String createTime;//统计日期
    private List<AppListBean> appList;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<AppListBean> getAppList() {
        return appList;
    }

    public void setAppList(List<AppListBean> appList) {
        this.appList = appList;
    }

    public static class AppListBean {
        private String appName;
        private String icon;
        /**
         * Being a String, the total must be parsed before sorting or charting; a null or
         * non-numeric value would make that parse fail.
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
