package com.telrodex.student.ui.bean.req;

import com.telrodex.student.core.network.okhttp.request.BaseReqEntity;

/**
 * Sends a single app package name, held in a package-private field.
 */
public class PackageNameReq extends BaseReqEntity {
    //应用包名
    String packageName;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
