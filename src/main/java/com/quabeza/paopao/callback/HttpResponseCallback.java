package com.quabeza.paopao.callback;

import okhttp3.Response;

/**
 * Result of a plain HTTP call: the body text, the HTTP status code and the response.
 */
public interface HttpResponseCallback {
    void onResponse(String body, int code, Response response);
}
