/*
 * Carries a feedback text and a list of picture address strings. The setter stores the given list
 * itself, so later changes by the caller show up in this request.
 */
package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

import java.util.List;

/**
 * 意见反馈，pictureList 为上传后的图片地址
 */
public class UserFeedbackReq extends BaseReqEntity {
    private String content;
    private List<String> pictureList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }
}
