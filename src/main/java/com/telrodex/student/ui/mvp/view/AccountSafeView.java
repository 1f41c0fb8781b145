/*
 * Receives account responses: logout, whether a login password exists, and querying, binding or
 * unbinding WeChat.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface AccountSafeView extends BaseView {

    //退出登录返回
    void logoutResult(Object o);

    //查询用户是否设置登录密码接口返回
    void querySetPasswordResult(Object o);

    //查询用户是否绑定微信结果
    void queryIsBindWxResult(Object o);
    //手机号绑定微信结果
    void phoneBindWxResult(Object o);

    //解除绑定微信结果
    void unlinkWxResult(Object o);
}
