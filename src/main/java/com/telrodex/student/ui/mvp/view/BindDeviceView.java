/*
 * Receives the results of uploading device information and fetching the child device token.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface BindDeviceView extends BaseView {

  //上传设备信息返回结果
  void UploadDeviceInfoResult(Object o);
  //获取设备Token返回结果
  void GetChildTokenResult(Object o);

}
