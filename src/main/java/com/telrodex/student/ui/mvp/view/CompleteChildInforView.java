/*
 * Receives the image upload response and the result of adding a child.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface CompleteChildInforView extends BaseView {

    //上传图片
    void uploadImgResult(Object o);

    //添加孩子结果
    void addChildSuccessResult(Object o);
}
