// Stand-in for okhttputils (com.zhy.http.okhttp): OkHttpUtils.get().url(..).build().execute(FileCallBack)
// downloads the URL with okhttp3 into the callback's file, reporting progress and the result on
// the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new Request.Builder().url(url).get().build());
        }
    }

    public static class RequestCall {
        /**
         * Fixed at 0 here, whereas okhttputils takes the id from the builder's id(..) call.
         */
        private static final int ID = 0;
        private final Request request;
        private final Handler main = new Handler(Looper.getMainLooper());

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final FileCallBack callback) {
            // Unlike okhttputils, no onBefore or onAfter calls reach the callback.
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, ID));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        File file = save(response, callback);
                        main.post(() -> callback.onResponse(file, ID));
                    } catch (Exception e) {
                        main.post(() -> callback.onError(call, e, ID));
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private File save(Response response, final FileCallBack callback) throws IOException {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            File file = callback.getDestFile();
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();
            long done = 0;
            int lastPercent = -1;
            byte[] buf = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    if (total > 0) {
                        // Reported once per whole percent, not per chunk.
                        final float progress = done * 1f / total;
                        int percent = (int) (progress * 100);
                        // okhttputils itself reports after every read.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            main.post(() -> callback.inProgress(progress, total, ID));
                        }
                    }
                }
            }
            // okhttputils sends no such extra report after the body has been read.
            if (total <= 0) {
                final long length = done;
                main.post(() -> callback.inProgress(1f, length, ID));
            }
            return file;
        }
    }
}
