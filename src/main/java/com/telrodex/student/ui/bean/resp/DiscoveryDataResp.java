/*
 * One message in the discovery feed, kept in a single flat bean that has fields for every kind at
 * once: report date ranges and durations sit next to trail and point keys. Nothing ties a set of
 * fields to a subType, so readers pick the fields that fit the kind and must expect the rest to be
 * null. It stores and returns values only.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 发现消息。subType 0周报 1月报 2到达通知 3离开通知，isRead 0未读
 */
public class DiscoveryDataResp {
    private String findId;//主键
    private String childId;
    private String childName;
    private String childImg;
    /**
     * The message kind as listed in the class comment; a value outside 0 to 3 isn't rejected here
     * and reaches the reader unchanged.
     */
    private int subType;
    /**
     * Defaults to 0, so a bean whose read flag was never set counts as unread.
     */
    private int isRead;
    private String createTime;//yyyy-MM-dd HH:mm:ss
    private String content;//通知内容
    /**
     * The week dates use yyyy-MM-dd, while month has no stated format, so code that builds a
     * report title has to handle the two shapes separately.
     */
    private String weekBegin;//周报开始 yyyy-MM-dd
    private String weekEnd;//周报结束 yyyy-MM-dd
    private String month;//月报月份
    /**
     * The durations are already text, so they can be shown as given but can't be summed or
     * compared without parsing.
     */
    private String totalTime;//总时长
    private String averageTime;//日均时长
    private String continuousTime;//连续使用时长
    private String trailId;//轨迹主键
    private String pointId;//位置点主键
    private String pointTime;//位置时间

    public String getFindId() {
        return findId;
    }

    public void setFindId(String findId) {
        this.findId = findId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildImg() {
        return childImg;
    }

    public void setChildImg(String childImg) {
        this.childImg = childImg;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeekBegin() {
        return weekBegin;
    }

    public void setWeekBegin(String weekBegin) {
        this.weekBegin = weekBegin;
    }

    public String getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(String weekEnd) {
        this.weekEnd = weekEnd;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public String getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(String averageTime) {
        this.averageTime = averageTime;
    }

    public String getContinuousTime() {
        return continuousTime;
    }

    public void setContinuousTime(String continuousTime) {
        this.continuousTime = continuousTime;
    }

    public String getTrailId() {
        return trailId;
    }

    public void setTrailId(String trailId) {
        this.trailId = trailId;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getPointTime() {
        return pointTime;
    }

    public void setPointTime(String pointTime) {
        this.pointTime = pointTime;
    }
}
