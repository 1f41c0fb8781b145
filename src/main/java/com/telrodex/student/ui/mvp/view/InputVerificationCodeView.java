/*
 * Receives verification-code results: checking a captcha, logging in with it, checking a
 * replacement phone number and loading the member list.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface InputVerificationCodeView extends BaseView {
    //  验证验证码接口返回
    void VerifyCaptchaResult(Object o);

    //  验证验证码登录接口返回
    void CaptchaLoginResult(Object o);

    //检查更换手机号是否可用返回
    void ReplacePhoneResult(Object o);

    //验证用户登录获取成员信息返回
    void ChildListResult(Object o);

}
