package com.telrodex.student.ui.bean.resp;

/**
 * 设备绑定状态（只在 BindQRCodeView 里作为类型出现）
 */
public class CheckDeviceBindStatusResp {
}
