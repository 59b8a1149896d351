// Stand-in for Alipay SDK 15.8.x com.alipay.sdk.app.PayTask. The Alipay app and its servers cannot be had
// here, so payV2 (called off the main thread, like the SDK) answers at once, in the SDK's result map
// (resultStatus, result, memo): "6001" - the user left without paying - unless a test has called
// setPaidForTesting(true), which makes it "9000" with the SDK's result JSON built from the order string
// (out_trade_no and total_amount from biz_content, app_id).
package com.alipay.sdk.app;

import android.app.Activity;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String TAG = "AlipaySDK";
    private static volatile boolean paidForTesting;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every following payment succeed; false (the default) cancels. */
    @VisibleForTesting
    public static void setPaidForTesting(boolean paid) {
        paidForTesting = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTesting) {
            result.put("resultStatus", "9000");
            result.put("result", paidResult(orderInfo));
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        Log.i(TAG, "payV2 answered " + result.get("resultStatus"));
        return result;
    }

    private static String paidResult(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        if (orderInfo != null) {
            for (String pair : orderInfo.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    order.put(pair.substring(0, equals), decode(pair.substring(equals + 1)));
                }
            }
        }
        try {
            JSONObject biz = order.containsKey("biz_content") ? new JSONObject(order.get("biz_content")) : new JSONObject();
            JSONObject response = new JSONObject();
            response.put("code", "10000");
            response.put("msg", "Success");
            response.put("app_id", order.containsKey("app_id") ? order.get("app_id") : "");
            response.put("out_trade_no", biz.optString("out_trade_no"));
            response.put("trade_no", "stand-in-" + System.currentTimeMillis());
            response.put("total_amount", biz.optString("total_amount"));
            response.put("seller_id", "");
            response.put("charset", order.containsKey("charset") ? order.get("charset") : "utf-8");
            response.put("timestamp", order.containsKey("timestamp") ? order.get("timestamp") : "");
            JSONObject result = new JSONObject();
            result.put("alipay_trade_app_pay_response", response);
            result.put("sign", "");
            result.put("sign_type", order.containsKey("sign_type") ? order.get("sign_type") : "RSA2");
            return result.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
