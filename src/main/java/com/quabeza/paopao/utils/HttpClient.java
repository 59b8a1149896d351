/*
 * Sends POST requests in three body shapes: a form built from a map, a form of data and mtd, and
 * multipart with the same two fields plus one part. All share one OkHttp client and run
 * asynchronously. deliver adapts OkHttp's callback: the body is read on the network thread, then
 * the result is posted to the main thread. A failure, including a failed body read, reaches the
 * caller as a null body with code 0.
 */
package com.quabeza.paopao.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quabeza.paopao.callback.HttpResponseCallback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 普通 HTTP 请求：表单 POST，结果在主线程回调
 */
public class HttpClient {
    /**
     * One client for every request, so connections and threads are reused; connect and read each
     * time out after 30 seconds, which ends in onFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper so every HttpResponseCallback runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** POSTs the parameters as a form. */
    public static void post(String url, Map<String, String> params, HttpResponseCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Entries with a null value are left out of the form altogether; an empty map sends an
            // empty form.
            if (param.getValue() != null) {
                body.add(param.getKey(), param.getValue());
            }
        }
        CLIENT.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(deliver(callback));
    }

    /** POSTs the encoded data with its mtd, as the app's other calls send them. */
    public static void request(String url, String data, String mtd, HttpResponseCallback callback) {
        FormBody body = new FormBody.Builder().add("data", data).add("mtd", mtd).build();
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(deliver(callback));
    }

    /** POSTs the encoded data with its mtd and one more part (e.g. a photo) as multipart/form-data. */
    public static void upload(String url, String data, String mtd, MultipartBody.Part part, HttpResponseCallback callback) {
        // FORM makes the body multipart/form-data; the extra part follows the data and mtd fields.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", data).addFormDataPart("mtd", mtd).addPart(part).build();
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(deliver(callback));
    }

    private static Callback deliver(final HttpResponseCallback callback) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("HttpClient", "request failed: " + call.request().url(), e);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failure is signalled only by a null body and code 0; there is no
                        // exception for the caller.
                        callback.onResponse(null, 0, null);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String body;
                try {
                    // Read here, off the main thread, because string() blocks on the network; a
                    // read error is routed to onFailure so the caller still gets exactly one
                    // callback.
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any HTTP status arrives here with its code, not only success; the
                        // response's body has already been consumed above.
                        callback.onResponse(body, response.code(), response);
                    }
                });
            }
        };
    }
}
