/*
 * Receives the logout and update-check responses on top of BaseView's shared callbacks.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface AboutView extends BaseView {

    //退出登录返回
    void logoutResult(Object o);

    //检查更新返回
    void checkUpdataResult(Object o);
}
