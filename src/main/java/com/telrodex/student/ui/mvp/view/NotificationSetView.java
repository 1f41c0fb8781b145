/*
 * Receives the user's push settings when queried and the result of changing them.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface NotificationSetView extends BaseView {
    //查询用户推送设置信息返回结果
    void GetUserSettingResult(Object o);

    //用户使用推送设置信息返回结果
    void PushSettingResult(Object o);


}
