/*
 * Receives a feedback item's details and the results of replying to it and deleting it.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface FeedbackDetailView  extends BaseView{
    //获取反馈建议接口返回
    void GetFeedbackInfoResult(Object o);
    //回复反馈意见返回
    void UserReplyResult(Object o);


    void DelFeedbackResult(Object o);
}
