/*
 * Receives the message list data plus the read status, mark-as-read and delete message results.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface DiscoveryVeiw extends BaseView {
 //获取列表数据接口返回
 void getListDataResult(Object o);

  void ReadMeaageStatus(Object o);

  void setReadMessageResult(Object o);

  void DeleteMessageResult(Object o);


}
