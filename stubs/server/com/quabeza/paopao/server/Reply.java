// Stand-in for the app's backend: the response envelopes the app parses (ref/api.md §1.4).
package com.quabeza.paopao.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    private static final Gson GSON = new Gson();

    private Reply() {
    }

    /**
     * DataResp envelope: data is the JSON text of payload (mtd "21"), or "" when payload is null.
     * A String payload is sent as it is (findRule's plain-text rules, Alipay order strings).
     */
    public static Map<String, Object> enc(int code, String msg, Object payload) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("mtd", "21");
        String data;
        if (payload == null) {
            data = "";
        } else if (payload instanceof String) {
            data = (String) payload;
        } else if (payload instanceof JsonElement) {
            data = payload.toString();
        } else {
            data = GSON.toJson(payload);
        }
        m.put("data", data);
        return m;
    }

    /** Plain envelope: data as a JSON value (object/array), not a string. */
    public static Map<String, Object> plain(Object code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("message", msg);
        m.put("data", data);
        return m;
    }
}
