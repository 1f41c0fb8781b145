/*
 * One feedback item with what its detail page needs: the parent's text and time, the addresses of
 * attached pictures, and the thread of replies as nested beans. Both lists are stored and returned
 * as the same references and stay null until set, so a page that iterates them must handle null as
 * well as empty. Each reply carries who wrote it and a user type that tells staff replies apart
 * from others.
 */
package com.telrodex.student.ui.bean.resp;

import java.util.List;

/**
 * 意见反馈详情，isEvaluate 0未评价，pictureList 为图片地址
 */
public class FeedbackDetailResp {
    private String feedbackId;//主键
    private String content;
    private String createTime;
    /**
     * Defaults to 0, so an unset bean reads as not yet evaluated.
     */
    private int isEvaluate;
    private List<String> pictureList;
    private List<ReplyListBean> replyList;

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

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public static class ReplyListBean {
        private String replier;//回复人
        /**
         * Only 0 (customer service) is documented; the caller must decide how to show any other
         * value.
         */
        private int userType;//0客服
        private String content;
        private String createTime;

        public String getReplier() {
            return replier;
        }

        public void setReplier(String replier) {
            this.replier = replier;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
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
    }
}
