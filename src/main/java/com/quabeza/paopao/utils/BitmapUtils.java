package com.quabeza.paopao.utils;

import android.graphics.Bitmap;

/**
 * Decoding picked or taken photos at a size fit for the screen.
 */
public class BitmapUtils {

    public static Bitmap decodeFile(String path) {
        return ImageUtil.getSmallBitmap(path);
    }
}
