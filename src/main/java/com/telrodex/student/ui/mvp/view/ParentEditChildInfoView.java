/*
 * Receives the result of updating a child's details as an untyped object.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ParentEditChildInfoView extends BaseView {

    void UpdateChildInfoResult(Object o);
}
