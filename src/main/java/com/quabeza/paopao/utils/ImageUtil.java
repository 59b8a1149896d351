package com.quabeza.paopao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quabeza.paopao.app.ImApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scaling down pictures before they are shown or uploaded.
 */
public class ImageUtil {

    /** The largest power of two that keeps the picture at least reqWidth × reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** The picture at path decoded at about 480 × 800. */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Writes the bitmap as JPEG to a new file in the cache folder; null when there is none or writing fails. */
    public static File getImageFile(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(ImApplication.getContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
