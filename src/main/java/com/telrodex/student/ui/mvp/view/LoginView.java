/*
 * Both results arrive as an untyped Object, so implementers must cast or parse them.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

/**
 * Receives the captcha sending and WeChat login results.
 */
public interface LoginView extends BaseView {
    void sendCaptchaResult(Object o);

    void accountWXLoginResult(Object o);
}
