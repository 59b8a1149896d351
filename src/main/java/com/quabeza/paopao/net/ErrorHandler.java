/*
 * Turns any Throwable into RetrofitException's code and message, logs both with the stack trace,
 * then toasts the message.
 */
package com.quabeza.paopao.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * 统一错误处理：记录日志并提示用户
 */
public class ErrorHandler {
    private static final String TAG = "ErrorHandler";

    public static void handle(final Context context, Throwable e) {
        final RetrofitException.ResponeThrowable error = RetrofitException.handleException(e);
        Log.e(TAG, error.code + "," + error.message, e);
        // A null context still gets the log entry; only the toast is skipped.
        if (context == null) {
            return;
        }
        // Posting to the main looper lets handle be called from any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, error.message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
