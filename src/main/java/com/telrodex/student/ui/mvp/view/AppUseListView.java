/*
 * Receives the offline list of app usage as an untyped object.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface AppUseListView extends BaseView {

  //获取app使用清单Offline列表返回结果
  void GetOffLineListResult(Object o);

}
