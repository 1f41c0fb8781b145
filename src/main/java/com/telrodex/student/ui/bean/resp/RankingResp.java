package com.telrodex.student.ui.bean.resp;

/**
 * 排名信息
 */
public class RankingResp {
    /**
     * rankNo is the position in the ranking. totalTime is the child's total as a long, and
     * totalDate marks the end of the counted period.
     */
    private int rankNo;
    private String childId;
    private String nickName;
    private long totalTime;
    private String totalDate;//时间（统计结束时间）
    private String headImg;//孩子头像

    public int getRankNo() {
        return rankNo;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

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

    /**
     * No unit for totalTime is fixed in this class.
     */
    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getTotalDate() {
        return totalDate;
    }

    public void setTotalDate(String totalDate) {
        this.totalDate = totalDate;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
