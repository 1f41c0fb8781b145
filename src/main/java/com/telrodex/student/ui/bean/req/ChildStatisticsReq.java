package com.telrodex.student.ui.bean.req;

/**
 * Has no fields and, unlike the other request beans, does not extend BaseReqEntity.
 */
public class ChildStatisticsReq {
}
