package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface FeedbackListAllView extends BaseView {

    //获取反馈列表接口返回
    void getFeedbackListAllResult(Object o);


    /**
     * Besides the result, the id of the feedback marked read is passed back.
     */
    void SetReadResult(Object o,String feedbackId);


    void DelFeedbackResult(Object o);
}
