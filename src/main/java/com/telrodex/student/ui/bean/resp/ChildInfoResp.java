/*
 * Holds one child's profile as returned by the server: identity, display fields, codes for sex and
 * parent role, the parent's phone, the bound device and a phone model. Every field, codes
 * included, is a String, so comparisons are against text such as "1", and any field never set
 * reads as null.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 孩子信息。sex "1"男 "2"女 "0"保密，relation "1"爸爸 "2"妈妈 "0"其他
 */
public class ChildInfoResp {
    private String childId;//孩子主键
    private String nickName;//昵称
    private String headImg;//头像
    private String backgroundImage;//首页背景图
    private String sex;//性别
    private String birthday;//生日 yyyy-MM-dd
    /**
     * A String here but an int in AddChildReq, so the same role code changes type between the two
     * classes.
     */
    private String relation;//家长角色
    private String phone;//家长手机号
    /**
     * A field never set reads as null rather than empty, so an unbound test has to cover both.
     */
    private String deviceId;//绑定设备主键，空表示未绑定
    private String phoneModel;//手机型号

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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }
}
