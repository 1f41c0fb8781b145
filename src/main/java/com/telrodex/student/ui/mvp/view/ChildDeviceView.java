/*
 * Receives the child's device list and the result of removing one device.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface ChildDeviceView extends BaseView {

    //获取孩子设备信息列表结果
    void GetDeviceInfoResult(Object o);

    //删除孩子设备结果
    void RemoveDeviceResult(Object o);

}
