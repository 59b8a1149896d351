/*
 * True only for MEDIA_MOUNTED; read-only or removed storage gives false.
 */
package com.quabeza.paopao.utils;

import android.os.Environment;

/**
 * External storage state.
 */
public class SDCardUtil {

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
