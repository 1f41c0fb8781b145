/*
 * Receives the results of setting a first login password, changing the existing one and resetting
 * it.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface SetLoginPswView extends BaseView {




    //设置登录密码返回
    void SetPasswordResult(Object o);

    //更新原始登录密码返回
    void UpdatePasswordResult(Object o);

    //重置登录密码返回
    void ResetPasswordResult(Object o);

}
