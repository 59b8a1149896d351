package com.quabeza.paopao.utils;

/**
 * Checks of map search input.
 */
public class AMapUtil {

    public static boolean IsEmptyOrNullString(String text) {
        return text == null || text.trim().length() == 0;
    }
}
