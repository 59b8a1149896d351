/*
 * Feeds three JSON bodies, each parsed by Gson into a BaseResponse<String>, through one
 * BaseSubscriber whose callbacks append a line to a list, then compares those lines in order, so
 * both which callback ran and its arguments are checked.
 */
package com.quabeza.paopao;

import static org.junit.Assert.assertEquals;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quabeza.paopao.base.BaseResponse;
import com.quabeza.paopao.base.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BaseSubscriber: codes 1000 and 4000 are success, any other code is an error with that code. */
@RunWith(RobolectricTestRunner.class)
public class BaseSubscriberTest {

    @Test
    public void successCodesReachOnSuccessOthersOnError() {
        // Lines are added in callback order and read back by index 0 to 2, so a missing or extra
        // callback shifts every later comparison.
        final List<String> seen = new ArrayList<>();
        BaseSubscriber<String> subscriber = new BaseSubscriber<String>() {
            @Override
            public void onSuccess(String data, String message, int code) {
                seen.add("ok " + code + " " + data);
            }

            @Override
            public void onError(String message, int code) {
                seen.add("error " + code + " " + message);
            }
        };
        for (String json : new String[]{
                "{\"code\":1000,\"message\":\"成功\",\"data\":\"a\"}",
                "{\"code\":4000,\"message\":\"无数据\",\"data\":\"b\"}",
                "{\"code\":1002,\"message\":\"登录失效\"}"}) {
            // The TypeToken keeps the String type argument, so "data" becomes a String; the third
            // body has no data field, so Gson leaves it null and only the error callback is
            // expected there.
            BaseResponse<String> response = new Gson().fromJson(json, new TypeToken<BaseResponse<String>>() { }.getType());
            subscriber.onNext(response);
        }
        // onSuccess joins its arguments as "ok <code> <data>", so the first body with code 1000
        // and data "a" gives "ok 1000 a".
        assertEquals("ok 1000 a", seen.get(0));
        assertEquals("ok 4000 b", seen.get(1));
        assertEquals("error 1002 登录失效", seen.get(2));
    }
}
