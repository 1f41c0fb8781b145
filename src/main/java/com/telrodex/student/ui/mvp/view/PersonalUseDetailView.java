/*
 * Receives the child ranking for the recent period as an untyped object.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

public interface PersonalUseDetailView extends BaseView {

    //获取最近时间孩子排名返回
    void GetRankingChildInfoResult(Object o);

}
