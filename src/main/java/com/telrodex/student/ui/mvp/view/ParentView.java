/*
 * Receives a parent's main data: the child list, recent usage time, per-app usage duration, the
 * child's location and the device info upload result.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ParentView extends BaseView {
    //获取孩子列表结果
    void childUserListResult(Object o);

    //获取最近一段时间使用状况结果
    void useTimeDataResult(Object o);

    //获取app使用时长列表结果
    void appUseTimeListResult(Object o);

    //获取孩子位置
    void getChildLocationResult(Object o);

    //上传设备信息返回结果
    void UploadDeviceInfoResult(Object o);
}
