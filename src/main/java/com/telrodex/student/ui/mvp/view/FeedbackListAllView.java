package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface FeedbackListAllView extends BaseView {

    //获取反馈列表接口返回
    void getFeedbackListAllResult(Object o);


    /**
     * Besides the result, the read value is passed back as a string.
     */
    void SetReadResult(Object o,String read);


    void DelFeedbackResult(Object o);
}
