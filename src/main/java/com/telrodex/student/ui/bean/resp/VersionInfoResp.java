/*
 * Details of the newest release: versionCode is the int to compare, versionName is only display
 * text, content is an HTML change list that has to be rendered as HTML, and apkUrl is where the
 * package is fetched from.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 最新版本
 */
public class VersionInfoResp {
    private int versionCode;
    private String versionName;
    private String content;//更新内容 html
    private String apkUrl;//下载地址

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }
}
