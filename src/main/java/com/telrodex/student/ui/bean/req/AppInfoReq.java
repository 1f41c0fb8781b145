/*
 * Carries one app's package name, display name and icon address as plain strings. Unlike the
 * request classes around it, it does not extend BaseReqEntity.
 */
package com.telrodex.student.ui.bean.req;

/**
 * 上传的应用信息
 */
public class AppInfoReq {
    private String packageName;//应用包名
    private String appName;//应用名
    private String icon;//图标地址

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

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
}
