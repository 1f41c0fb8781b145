/*
 * Receives the feedback submission and image upload results that SuggestionPresenter delivers on
 * success.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface SuggestionView extends BaseView {

    //创建反馈建议接口返回
    void SuggestionResult(Object o);
    //上传图片返回
    void UploadImageResult(Object o);


}
