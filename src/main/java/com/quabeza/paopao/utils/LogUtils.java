/*
 * Thin wrappers over android.util.Log: d, log and print log at debug, info and verbose under the
 * caller's tag, e at error under a fixed tag. String.valueOf turns null into "null".
 */
package com.quabeza.paopao.utils;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtils {
    private static final String TAG = "paopao";

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void print(String tag, Object value) {
        Log.v(tag, String.valueOf(value));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
