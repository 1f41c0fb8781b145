/*
 * Pairs a day's label with its list of UseTimeByDayResp entries. Both are stored and returned as
 * given, and the list stays null until set.
 */
package com.telrodex.student.ui.bean.resp;

import java.util.List;

/**
 * 一天的应用使用记录
 */
public class AppUseConditionResp {
    private String time;//日期
    private List<UseTimeByDayResp> list;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<UseTimeByDayResp> getList() {
        return list;
    }

    public void setList(List<UseTimeByDayResp> list) {
        this.list = list;
    }
}
