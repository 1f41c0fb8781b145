/*
 * Receives the child information list response as an untyped object.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ChildInfoView extends BaseView {

    //获取孩子信息列表返回结果
    void GetChildInfoResult(Object o);
}
