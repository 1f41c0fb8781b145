/*
 * Holds request parameters in two insertion-ordered maps, so entries keep the order they were
 * added in; put writes only the string map, and a repeated key replaces the earlier value.
 */
package com.telrodex.student.core.network.okhttp.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of a request: strings go into the query or form, files into a multipart body.
 */
public class RequestParams {
    public Map<String, String> urlParams = new LinkedHashMap<>();
    public Map<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }
}
