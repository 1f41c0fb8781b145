/*
 * Holds a single string, the new child's id.
 */
package com.telrodex.student.ui.bean.resp;

/**
 * 添加孩子结果
 */
public class AddChildResp {
    private String childId;//孩子主键

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
