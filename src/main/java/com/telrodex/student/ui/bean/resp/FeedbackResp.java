/*
 * A row in the feedback list: its text, its time, whether it has been read, and how many replies
 * it has, all kept as plain fields with getters and setters. Both ints default to 0, so an unset
 * row shows as unread with no replies.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 意见反馈列表项，isRead 0未读
 */
public class FeedbackResp {
    private String feedbackId;//主键
    private String content;
    private String createTime;
    private int isRead;
    private int replyCount;//回复数

    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
