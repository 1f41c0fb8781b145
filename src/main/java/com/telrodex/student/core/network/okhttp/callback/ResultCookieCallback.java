/*
 * Result callback that also receives a list of cookie strings.
 */
package com.telrodex.student.core.network.okhttp.callback;

import java.util.ArrayList;

public interface ResultCookieCallback extends ResultCallback {

    void onCookie(ArrayList<String> cookies);
}
