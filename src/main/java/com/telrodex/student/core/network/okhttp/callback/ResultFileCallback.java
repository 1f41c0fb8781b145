/*
 * Result callback that also reports progress as an integer.
 */
package com.telrodex.student.core.network.okhttp.callback;

public interface ResultFileCallback extends ResultCallback {

    void onProgress(int progress);
}
