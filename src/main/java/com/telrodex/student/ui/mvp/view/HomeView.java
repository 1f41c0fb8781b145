package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

import java.util.Map;

public interface HomeView extends BaseView {
    //最近一周使用结果 近两周
    void TimeUseResult(Map<Integer, Integer> twoWeek,Map<Integer, Integer> lastWeek,String data);


    void RankingListResult(Object o);

    void VerifyAppResult(Object o);


}
