/*
 * Receives the typed student login response, the device bind status together with a start time
 * string, and the mobile-info insert result as a string.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.bean.resp.CheckDeviceBindStatusResp;
import com.telrodex.student.ui.bean.resp.SudentLoginResp;
import com.telrodex.student.ui.mvp.base.BaseView;

public interface BindQRCodeView extends BaseView {

    void studentLoginSuccess(SudentLoginResp data);

    void checkDeviceBindStatusRsult(CheckDeviceBindStatusResp data, String startTime);

    //插入用户手机信息结果
    void InsertMobileInfoResult(String o);

}
