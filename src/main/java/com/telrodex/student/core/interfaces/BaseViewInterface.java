/*
 * Contract for a screen: layout id, view setup, data loading and a restartLogin hook.
 */
package com.telrodex.student.core.interfaces;

public interface BaseViewInterface {
    int getLayoutId();

    void initView();

    void initData();

    void restartLogin();

}
