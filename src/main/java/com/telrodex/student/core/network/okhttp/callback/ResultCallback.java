/*
 * Callback pair reporting the outcome of a request as an untyped object.
 */
package com.telrodex.student.core.network.okhttp.callback;

public interface ResultCallback {

    void onSuccess(Object o);

    void onFailure(Object o);
}
