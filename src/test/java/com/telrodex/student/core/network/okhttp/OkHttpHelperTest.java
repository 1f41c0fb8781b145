/*
 * Checks the HTTP transport through its static entry points. toHttpUrl rewrites API addresses
 * against the api.base system property, and GetRequest sends the token stored in shared
 * preferences and posts a bus event when the server rejects that token. The test registers a
 * Receiver on the event bus, runs two asynchronous GET calls through the get helper, and polls
 * with waitUntil until each callback has written its reply.
 */
package com.telrodex.student.core.network.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.ScreenTestSupport;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The transport every job rests on: the api.base setting, the token header, the expired-login event. */
public class OkHttpHelperTest extends ScreenTestSupport {

    /**
     * Collects the code of every Event posted on the bus, in arrival order, so a test can assert
     * both that no event came and exactly which one did.
     */
    public static class Receiver {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            codes.add(event.getCode());
        }
    }

    /**
     * Starts an asynchronous GET without parameters and returns at once a one-slot array that a
     * callback fills later. The slot stays null until either callback runs, which is what callers
     * poll for. A failure is prefixed with "failure: ", so the JSON parsing in the test then
     * throws rather than reading a reply.
     */
    private static String[] get(String url) {
        String[] reply = new String[1];
        OkHttpHelper.GetRequest(url, null, new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                reply[0] = o.toString();
            }

            @Override
            public void onFailure(Object o) {
                reply[0] = "failure: " + o;
            }
        });
        return reply;
    }

    @Test
    public void apiBaseReplacesOnlySchemeAndHostOfApiUrls() {
        // The expected base is read from the running JVM, so the assertion holds for whatever
        // address the test setup configures.
        String base = System.getProperty("api.base");
        // An /api/ URL keeps its path and query and swaps only scheme and host for the base, while
        // a page URL outside /api/ comes back unchanged.
        assertEquals(base + "/api/v1/parent/index/getChildLocation?childId=2001&day=1",
                OkHttpHelper.toHttpUrl("https://track-service.example/api/v1/parent/index/getChildLocation?childId=2001&day=1").toString());
        assertEquals("http://web.example/admin-web/userPolicy.html",
                OkHttpHelper.toHttpUrl("http://web.example/admin-web/userPolicy.html").toString());
    }

    @Test
    public void storedTokenIsSentAndAnUnknownOneEndsTheLogin() {
        Receiver receiver = new Receiver();
        EventBusHelper.register(receiver);
        try {
            SharedPreferenceHelper.setUserToken(context(), server.inspect(store -> store.issueParentToken("1001").value));
            String[] reply = get("http://api.example/api/v1/parent/user/getUserInfo");
            waitUntil(() -> reply[0] != null);
            assertEquals("13800138000", JSONObject.parseObject(reply[0]).getJSONObject("data").getString("userName"));
            // A token the server issued must post no event at all.
            assertTrue(receiver.codes.isEmpty());

            // The server never issued this token, so it replies with code 10010, and the helper
            // must then post exactly one event, with code 8947848.
            SharedPreferenceHelper.setUserToken(context(), "not-a-token");
            String[] expired = get("http://api.example/api/v1/parent/user/getUserInfo");
            waitUntil(() -> expired[0] != null);
            assertEquals(10010, (int) JSONObject.parseObject(expired[0]).getInteger("code"));
            assertEquals(List.of(8947848), receiver.codes);
        } finally {
            EventBusHelper.unregister(receiver);
        }
    }
}
