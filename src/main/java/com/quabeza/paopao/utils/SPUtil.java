package com.quabeza.paopao.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quabeza.paopao.app.ImApplication;

/**
 * The app's stored settings (token, login flags, city and location), one preference file for
 * both code layouts: static saveData/getData/delData, and getInstance().getString/put/... with
 * the application context.
 */
public class SPUtil {
    private static final String FILE_NAME = "paopao_config";
    private static final SPUtil INSTANCE = new SPUtil();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Integer, Boolean, Float or Long under key; any other value as its text. */
    public static void saveData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /** Reads key with the type of defValue, or defValue when it is not stored. */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains(key)) {
            return defValue;
        }
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    public static Object get(Context context, String key, Object defValue) {
        return getData(context, key, defValue);
    }

    public static void delData(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static SPUtil getInstance() {
        return INSTANCE;
    }

    /** The stored text of key, or "" when none is stored. */
    public String getString(String key) {
        return (String) getData(ImApplication.getContext(), key, "");
    }

    public void put(String key, Object value) {
        saveData(ImApplication.getContext(), key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void remove(String key) {
        delData(ImApplication.getContext(), key);
    }
}
