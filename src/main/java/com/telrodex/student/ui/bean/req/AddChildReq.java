/*
 * Holds the values for adding a child: head image, nickname, birthday text, and sex and relation
 * as integer codes. Nothing here validates them. A field never set stays null, or 0 for the two
 * ints.
 */
package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * 添加孩子。sex 1男 2女，relation 0其他 1父 2母
 */
public class AddChildReq extends BaseReqEntity {
    private String headImg;
    private String nickName;
    private String birthday;//yyyy-MM-dd
    /**
     * An int here, unlike the String sex of UpdateChildInfoReq and ChildInfoResp, so the code is a
     * number in this request.
     */
    private int sex;
    private int relation;

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
