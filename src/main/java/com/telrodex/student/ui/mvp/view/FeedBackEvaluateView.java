/*
 * Receives the response to submitting an evaluation of feedback.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface FeedBackEvaluateView extends BaseView {

    //反馈评价接口返回
    void FeedBackEvaluateResult(Object o);

}
