/*
 * Progress and error callbacks that presenters call around each network request.
 */
package com.telrodex.student.ui.mvp.base;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String errorMsg);
}
