/*
 * Describes a usage query for one child over the span from startDate to endDate, with dateType
 * choosing the grouping. All four values are strings, and nothing here checks that the start comes
 * before the end.
 */
package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * 使用时长查询。dateType "0"按天 "1"按周，日期 yyyy-MM-dd
 */
public class WeekAppUseReq extends BaseReqEntity {
    private String childId;
    private String dateType;
    private String startDate;
    private String endDate;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
