/*
 * Holds a child's usage details: nickname, head image and background image, plus a list of
 * AppInfoListBean entries that PersonalUseAdapter renders one per row. The getters hand out the
 * stored references, so changing the returned list changes this object.
 */
package com.telrodex.student.ui.bean.req;

import java.util.List;

/**
 * 孩子个人使用详情（服务器返回）
 */
public class PersonalUseReq {
    private String nickName;
    private String headImg;
    private String backgroundImage;
    /**
     * Null until set.
     */
    private List<AppInfoListBean> appInfoList;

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

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public List<AppInfoListBean> getAppInfoList() {
        return appInfoList;
    }

    public void setAppInfoList(List<AppInfoListBean> appInfoList) {
        this.appInfoList = appInfoList;
    }

    /**
     * Static nested, so an entry can be built without a PersonalUseReq. Each entry keeps two forms
     * of the total: totalTime for computing and totalDate for display.
     */
    public static class AppInfoListBean {
        private String appName;
        private String icon;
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
