/*
 * Receives results for account and password login, the member list fetched after login, and user
 * information.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface LoginPswView  extends BaseView {

    //   验证账号与密码接口返回
    void AccountLoginResult(Object o);

    //验证用户登录获取成员信息返回
    void ChildListResult(Object o);

    //查询用户信息
    void GetUserInfoResult(Object o);
}
