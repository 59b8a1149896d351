/*
 * Adds up, formats and clears the internal cache folder and, when external storage is mounted, the
 * external one too. Folder size and deletion both walk the tree recursively.
 */
package com.quabeza.paopao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * Missing or null gives 0. A directory sums its children.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, and that subtree then counts 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes only the contents; the cache directory itself is kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first so the directory delete can succeed. A failed delete is
            // not reported.
            deleteContents(child);
            child.delete();
        }
    }

    /** 0 → "0K", 1536 → "1.50KB", 3 MiB → "3.00MB". */
    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        // Stops at TB. 5,242,880 bytes gives 5120 kb, which divides once to 5.0 and returns
        // "5.00MB".
        while (kb >= 1024 && unit < units.length - 1) {
            kb /= 1024;
            unit++;
        }
        // Double.toString rounds from the short decimal form rather than the binary expansion.
        return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
