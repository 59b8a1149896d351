package com.quabeza.paopao.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond times to text and back. Patterns are numeric ("yyyy-MM-dd HH:mm:ss",
 * "yyyy-MM-dd HH:mmss", "yyyy-MM-dd HH:mm"); parsing reads the digits of the text field by field,
 * so "2019-05-01 08:30:00" parses with any of them. Unparsable text gives 0.
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String millisToDate(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static long toMillis(String text, String pattern) {
        String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        String fields = pattern.replaceAll("[^A-Za-z]", "");
        SimpleDateFormat format = new SimpleDateFormat(fields, Locale.CHINA);
        format.setLenient(false);
        Date date = format.parse(digits, new ParsePosition(0));
        return date == null ? 0 : date.getTime();
    }

    public static long dateToMillis(String text, String pattern) {
        return toMillis(text, pattern);
    }

    public static long parseToMillis(String text, String pattern) {
        return toMillis(text, pattern);
    }

    public static long parseTime(String text, String pattern) {
        return toMillis(text, pattern);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss"; its first 11 characters are today's date and a space. */
    public static String getNowTime() {
        return format(System.currentTimeMillis(), FULL);
    }

    public static String getCurrentTime() {
        return getNowTime();
    }

    public static String getNowDate() {
        return getNowTime();
    }

    public static long getCurrentDate() {
        return System.currentTimeMillis();
    }
}
