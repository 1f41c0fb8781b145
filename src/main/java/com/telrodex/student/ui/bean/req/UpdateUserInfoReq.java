/*
 * Holds the parent's profile changes: nickname, head image, sex code as text, and a place split
 * into province, city and district strings. Unlike UpdateChildInfoReq it carries no id, so no
 * field here chooses the target.
 */
package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * 修改家长信息，只设置要改的字段（未设置的以空字符串发送）。sex "1"男 "2"女 "0"保密
 */
public class UpdateUserInfoReq extends BaseReqEntity {
    private String nickName;
    private String headImg;
    private String sex;
    /**
     * The three place parts are independent strings, and nothing here keeps them consistent with
     * each other.
     */
    private String province;
    private String city;
    private String district;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
