/*
 * Receives the user's information, the share content and the parent info update result.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ParentMineView extends BaseView {

    void getUserInfoResult(Object o);

    void GetShareContextResult(Object o);

    void UpdateParentInfoResult(Object o);
}
