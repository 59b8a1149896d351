package com.quabeza.paopao.callback;

import okhttp3.Response;

/**
 * Result of a plain HTTP call: the body text, the HTTP status code and the response; when no answer
 * came (a network error or timeout), a null body, code 0 and no response.
 */
public interface HttpResponseCallback {
    void onResponse(String body, int code, Response response);
}
