// Stand-in for the app's backend: one request as the routes see it (parameters, decoded `data`, files).
package com.quabeza.paopao.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.utils.AndroidDes3Util;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {
    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private JsonObject data;

    Call(String path, String query, String contentType, byte[] body) {
        this.path = path;
        parseUrlEncoded(query);
        if (contentType != null && body.length > 0) {
            String ct = contentType.toLowerCase();
            if (ct.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            } else if (ct.startsWith("multipart/")) {
                parseMultipart(contentType, body);
            }
        }
    }

    public String path() {
        return path;
    }

    /** A query, urlencoded form or multipart text parameter; null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** Multipart file parts by part name. */
    public Map<String, byte[]> files() {
        return files;
    }

    /** The `data` parameter decoded by `mtd` ("21" plain, "22" Base64, "1" 3DES); empty when absent. */
    public JsonObject data() {
        if (data == null) {
            data = decodeData(param("data"), param("mtd"));
        }
        return data;
    }

    /** data().get(key) as a string, else param(key), else null. */
    public String str(String key) {
        JsonElement e = data().get(key);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return param(key);
    }

    /** The first of several keys that has a value (the app's key names differ between beans). */
    public String str(String... keys) {
        for (String k : keys) {
            String v = str(k);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    public String token() {
        return str("token");
    }

    static JsonObject decodeData(String raw, String mtd) {
        if (raw == null || raw.trim().isEmpty()) {
            return new JsonObject();
        }
        String text;
        if ("22".equals(mtd) || "12".equals(mtd)) {
            text = new String(Base64.getDecoder().decode(cleanBase64(raw)), StandardCharsets.UTF_8);
        } else if ("1".equals(mtd)) {
            text = AndroidDes3Util.decode(cleanBase64(raw));
        } else {
            text = raw;
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Base64 as it arrives in a query: newlines removed, a '+' that became a space restored. */
    private static String cleanBase64(String s) {
        return s.replace("\n", "").replace("\r", "").trim().replace(' ', '+');
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(urlDecode(k), urlDecode(v));
        }
    }

    private static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd < end) {
                String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                ByteArrayOutputStream content = new ByteArrayOutputStream();
                content.write(body, headEnd + 4, Math.max(0, end - headEnd - 4));
                addPart(headers, content.toByteArray());
            }
            pos = next;
        }
    }

    private void addPart(String headers, byte[] content) {
        String name = null;
        boolean file = false;
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition")) {
                for (String p : line.split(";")) {
                    p = p.trim();
                    if (p.startsWith("name=")) {
                        name = p.substring(5).replace("\"", "");
                    } else if (p.startsWith("filename=")) {
                        file = true;
                    }
                }
            }
        }
        if (name == null) {
            return;
        }
        if (file) {
            files.put(name, content);
        } else {
            params.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
