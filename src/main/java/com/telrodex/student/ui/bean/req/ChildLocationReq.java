/*
 * Carries only a child's id, on top of whatever BaseReqEntity adds.
 */
package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

public class ChildLocationReq extends BaseReqEntity {
    private String childId;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
