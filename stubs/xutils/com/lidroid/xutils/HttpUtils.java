// Stand-in for xUtils 2's HttpUtils (not served by Maven Central): a small replacement over
// HttpURLConnection with only the members that the SDK calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sends the request on a background thread; the callback runs on the main looper.
     */
    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        // xUtils 2's send returns an HttpHandler that can cancel the request, calls the callback's
        // onStart first and retries failed requests; this stub returns nothing, never calls
        // onStart and makes a single attempt.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod(method.name());
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    if (params != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                        try (OutputStream out = conn.getOutputStream()) {
                            out.write(params.getBody().getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    final int status = conn.getResponseCode();
                    if (status >= 300) {
                        final String reason = conn.getResponseMessage();
                        conn.disconnect();
                        deliverFailure(callBack, new HttpException(status, reason), reason);
                        return;
                    }
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                    }
                    conn.disconnect();
                    @SuppressWarnings("unchecked")
                    final T result = (T) body.toString("UTF-8");
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<T>(result));
                        }
                    });
                } catch (Exception e) {
                    deliverFailure(callBack, new HttpException(0, e.toString()), e.toString());
                }
            }
        }).start();
    }

    private void deliverFailure(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
