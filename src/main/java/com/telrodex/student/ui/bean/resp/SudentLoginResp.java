package com.telrodex.student.ui.bean.resp;

/**
 * 孩子端登录结果（只在 BindQRCodeView 里作为类型出现）
 */
public class SudentLoginResp {
}
