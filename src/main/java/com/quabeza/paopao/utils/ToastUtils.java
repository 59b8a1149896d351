package com.quabeza.paopao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; a new one replaces the one still showing.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Shows an error code (e.g. of a map search) as text. */
    public static void show(Context context, int code) {
        show(context, "错误码：" + code);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}
