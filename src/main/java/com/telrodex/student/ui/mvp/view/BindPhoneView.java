/*
 * Receives the results of sending and verifying a captcha and of binding a WeChat phone.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface BindPhoneView extends BaseView {
    void sendCaptchaResult(Object o);
    void VerifyCaptchaResult(Object o);

    void bindWeChatPhoneResult(Object o);
}
