/*
 * Text, link and image for sharing the app, stored as given with no checks. Each field stays null
 * until set, so a share action has to decide what to do when the download link or the image is
 * missing.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 分享内容
 */
public class ShareContextResp {
    private String title;
    private String content;
    private String downloadUrl;//下载地址
    private String shareImg;//分享图片

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
