package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * Rating for one feedback entry, keyed by feedbackId. Both scores are int, so a score never set
 * stays 0 and cannot be told apart from an explicit 0.
 */
public class FeedBackEvaluateReq extends BaseReqEntity {
    //反馈表主键
    private String feedbackId;
    //结果评价
    private int resultsEvaluate;
    //服务评价
    private int serviceEvaluate;
    //评价内容
    private String evaluateContent;

    //反馈表主键
    public String getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    //结果评价
    public int getResultsEvaluate() {
        return resultsEvaluate;
    }

    public void setResultsEvaluate(int resultsEvaluate) {
        this.resultsEvaluate = resultsEvaluate;
    }

    //服务评价
    public int getServiceEvaluate() {
        return serviceEvaluate;
    }

    public void setServiceEvaluate(int serviceEvaluate) {
        this.serviceEvaluate = serviceEvaluate;
    }

    //评价内容
    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

}
