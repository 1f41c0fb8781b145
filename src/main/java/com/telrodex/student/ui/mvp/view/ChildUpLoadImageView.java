/*
 * Receives the avatar upload response, alongside BaseView's progress and error callbacks.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ChildUpLoadImageView extends BaseView {
    //上传头像返回结果
    void UploadImageResult(Object o);
}
