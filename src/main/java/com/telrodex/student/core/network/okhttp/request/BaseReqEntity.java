/*
 * Serializes any request entity to JSON with Gson, registering NullStringToEmptyAdapterFactory so
 * that subclasses inherit toJson.
 */
package com.telrodex.student.core.network.okhttp.request;

import com.google.gson.GsonBuilder;

/**
 * Des:请求实体封装基类
 */
public class BaseReqEntity {

    //Object转Json时，将Json中值为null的设置为空字符
    public String toJson() {
        return new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create().toJson(this);
    }
}
