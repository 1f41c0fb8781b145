/*
 * Receives the response listing all children as an untyped object.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface MineChildView extends BaseView {

    //获取所有孩子信息结果
    void ChildListResult(Object o);
}
