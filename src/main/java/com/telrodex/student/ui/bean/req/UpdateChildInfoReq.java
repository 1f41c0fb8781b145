/*
 * Holds the changes for one child across nickname, head image, background image, sex and birthday.
 * Every field is a String, including sex, so the codes travel as text.
 */
package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * 修改孩子信息，只设置要改的字段（未设置的以空字符串发送）。sex "1"男 "2"女 "0"保密
 */
public class UpdateChildInfoReq extends BaseReqEntity {
    /**
     * Selects the child to update; the other fields carry the new values.
     */
    private String childId;
    private String nickName;
    private String headImg;
    private String backgroundImage;
    private String sex;
    private String birthday;//yyyy-MM-dd

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
