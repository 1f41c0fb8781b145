/*
 * Callback told whether messages are read; unlike most views here it doesn't extend BaseView.
 */
package com.telrodex.student.ui.mvp.view;

public interface ReadMessageInterface {
  void messageReadStutas(boolean isReadStates);
}
