/*
 * Wraps one form post in a callback pair: post builds the full URL, and its HttpResponseCallback
 * checks, in order, the HTTP status, the JSON parsing and the server code, each stage either
 * ending in onFailure or passing on.
 */
package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.quabeza.paopao.base.BaseResponse;
import com.quabeza.paopao.callback.HttpResponseCallback;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.HttpClient;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 旧版接口（/uicp/qa/self…）的调用：经 HttpClient 把 data、mtd 以表单提交到 Constants.BASE_URL 下的路径，
 * 在主线程按 BaseResponse 解析：1000、4000 为成功，其余交给 onFailure（1002 为登录失效）。
 */
final class SelfCall {

    /**
     * Each response delivered to post's callback triggers exactly one of these methods.
     */
    interface Result<T> {
        void onSuccess(T data, String message);

        void onFailure(int code, String message);
    }

    private SelfCall() {
    }

    static <T> void post(String path, String data, String mtd, final Type dataType, final Result<T> result) {
        HttpClient.request(Constants.BASE_URL + path, data, mtd, new HttpResponseCallback() {
            @Override
            public void onResponse(String body, int code, Response response) {
                if (code != 200) {
                    // A non-200 status is reported as the code itself, e.g. 500 gives code 500
                    // with 请求失败(500).
                    result.onFailure(code, "请求失败(" + code + ")");
                    return;
                }
                BaseResponse<T> resp;
                try {
                    // TypeToken.getParameterized builds BaseResponse<dataType> at runtime, so Gson
                    // fills data with the caller's type instead of a generic map.
                    resp = new Gson().fromJson(body, TypeToken.getParameterized(BaseResponse.class, dataType).getType());
                } catch (JsonParseException e) {
                    result.onFailure(code, "数据解析失败");
                    return;
                }
                if (resp.getCode() == 1000 || resp.getCode() == 4000) {
                    result.onSuccess(resp.getData(), resp.getMessage());
                } else {
                    result.onFailure(resp.getCode(), resp.getMessage());
                }
            }
        });
    }
}
