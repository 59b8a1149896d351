package com.quabeza.paopao.utils;

import android.content.Context;
import android.content.res.Resources;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size conversion and the number formats of the goods screens.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** A price rounded half up to two decimals: 12.345 → "12.35", 20 → "20.00". */
    public static String getRounding(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The two-digit 1-based code of a 0-based position: 0 → "01", 11 → "12" ("00" means none). */
    public static String getTwoNumber(int index) {
        return String.format(java.util.Locale.US, "%02d", index + 1);
    }
}
