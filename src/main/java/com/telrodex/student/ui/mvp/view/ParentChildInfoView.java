/*
 * Receives a child's information and the result of deleting that child.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ParentChildInfoView extends BaseView {

    void getChildInfoResult(Object o);

    //删除孩子结果
    void deleteChildResult(Object o);
}
