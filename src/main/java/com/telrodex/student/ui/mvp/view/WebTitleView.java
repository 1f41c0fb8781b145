/*
 * Callback that receives a title string; it has no BaseView progress or error methods.
 */
package com.telrodex.student.ui.mvp.view;

public interface WebTitleView {

    void onTitleResult(String data);

}
