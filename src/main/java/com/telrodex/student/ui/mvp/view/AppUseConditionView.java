/*
 * Receives a child's information and timeline responses, each as an untyped result object.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface AppUseConditionView extends BaseView {

  //获取孩子信息返回
  void GetChildInfoResult(Object o);
  //获取时间轴返回
  void GetTimeLineResult(Object o);

}
