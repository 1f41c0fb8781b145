/*
 * The parent's profile: a phone-number login name, a display name, an avatar, a sex code, a region
 * in three text parts, and the number of linked children. Values are stored as set. The ints
 * default to 0, which means unknown for sex and no children for childNum, so an unset bean reads
 * as an account with no child.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 家长信息。sex 0未知 1男 2女
 */
public class UserInfoResp {
    private String userName;//手机号
    private String nickName;
    private String headImg;
    private int sex;
    /**
     * The region comes as three separate fields; joining them for display is up to the caller.
     */
    private String province;
    private String city;
    private String district;
    private int childNum;//孩子数

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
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

    public int getChildNum() {
        return childNum;
    }

    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
}
