/*
 * Builds three kinds of request: GET with query parameters, JSON POST and multipart form POST.
 * Each goes through toHttpUrl, which may rewrite the host, and newRequest, which adds the token
 * header, and is then queued on one shared OkHttpClient. Replies arrive on a worker thread. send
 * turns each one into exactly one onFailure or onSuccess call, posted to the main looper. A
 * successful reply is passed on as the raw body even when it reports an expired login.
 */
package com.telrodex.student.core.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.telrodex.student.AppContext;
import com.telrodex.student.core.eventbus.Event;
import com.telrodex.student.core.helper.EventBusHelper;
import com.telrodex.student.core.helper.SharedPreferenceHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the app's requests with the stored token and hands the reply body (or a message) to the
 * callback on the main thread. A reply with code 10010 (login expired) also posts event 8947848.
 * When the system property api.base is set (e.g. http://127.0.0.1:8090), it replaces the scheme and
 * host of every URL whose path starts with /api/v1/.
 */
public class OkHttpHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final int TOKEN_OVERDUE = 10010;

    /**
     * One client is shared by all calls. Connecting may take up to 15 seconds, and reading or
     * writing up to 30 seconds, before onFailure is called.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void GetRequest(String url, RequestParams params, ResultCallback callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the caller's thread
        // and before anything is sent.
        HttpUrl.Builder builder = toHttpUrl(url).newBuilder();
        if (params != null) {
            // Each entry becomes one query parameter, encoded by the builder. Null params send the
            // URL with no added parameters.
            for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(newRequest(builder.build()).get().build(), callback);
    }

    public static void PostRequest(String url, String json, ResultCallback callback) {
        // A null json sends an empty body that still has the JSON content type.
        RequestBody body = RequestBody.create(JSON_TYPE, json == null ? "" : json);
        send(newRequest(toHttpUrl(url)).post(body).build(), callback);
    }

    public static void MultiPostRequest(String url, RequestParams params, ResultCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // params must not be null here, unlike in GetRequest. A null value becomes an empty form
        // field.
        for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Map.Entry<String, File> entry : params.fileParams.entrySet()) {
            File file = entry.getValue();
            // Each file goes out as an octet-stream part named after the file. Its contents are
            // read when the request is written, so the file must still exist at that point.
            builder.addFormDataPart(entry.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        send(newRequest(toHttpUrl(url)).post(builder.build()).build(), callback);
    }

    static HttpUrl toHttpUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String base = System.getProperty("api.base");
        // Only paths that start with /api/v1/ are rewritten. For example, /api/v1/user is
        // rewritten, but /api/v2/user and a bare /api/v1 are not.
        if (base != null && !base.isEmpty() && httpUrl.encodedPath().startsWith("/api/v1/")) {
            HttpUrl baseUrl = HttpUrl.get(base);
            // Only the scheme, host and port change; the path and query stay the same. A base
            // without a port gets its scheme's default, such as 80 for http.
            httpUrl = httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
        }
        return httpUrl;
    }

    private static Request.Builder newRequest(HttpUrl url) {
        // The token is read again for every request, so a token cleared by restartLogin applies to
        // the very next call.
        String token = SharedPreferenceHelper.getUserToken(AppContext.getContext());
        return new Request.Builder().url(url).header("token", token == null ? "" : token);
    }

    private static void send(Request request, ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Every IOException, including timeouts and refused connections, gives the same
                // message.
                String message = "网络连接失败，请稍后重试";
                mainHandler.post(() -> callback.onFailure(message));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the worker thread, where it can only be read once. A
                // missing body becomes "".
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // For example, a 404 status gives "服务器错误(404)", and the body is not passed on.
                    String message = "服务器错误(" + response.code() + ")";
                    mainHandler.post(() -> callback.onFailure(message));
                    return;
                }
                mainHandler.post(() -> {
                    // Both steps run on the main thread. EventBus delivers MAIN-mode events
                    // directly when they are posted from the main thread, so subscribers see the
                    // expiry before onSuccess runs.
                    if (isTokenOverdue(body)) {
                        EventBusHelper.sendEvent(new Event<>(8947848));
                    }
                    callback.onSuccess(body);
                });
            }
        });
    }

    private static boolean isTokenOverdue(String body) {
        try {
            // For example, {"code":10010} gives true. {"code":0} and a reply without a code give
            // false, and a body that isn't a JSON object throws and also gives false.
            Integer code = JSONObject.parseObject(body).getInteger("code");
            return code != null && code == TOKEN_OVERDUE;
        } catch (Exception e) {
            return false;
        }
    }
}
