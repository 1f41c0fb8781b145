/*
 * Receives usage time as separate morning and afternoon maps with a total-time string, plus
 * ranking and app verification results.
 */
package com.telrodex.student.ui.mvp.view;

import com.telrodex.student.ui.mvp.base.BaseView;

import java.util.Map;

public interface HomeView extends BaseView {
    //最近一周使用结果 近两周
    void TimeUseResult(Map<Integer, Integer> morningUse,Map<Integer, Integer> afternoonUse,String allTime);


    void RankingListResult(Object o);

    void VerifyAppResult(Object o);


}
