package com.quabeza.paopao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quabeza.paopao.entity.Contacts;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The cities of T_City in memory for the city search: load() reads them all, filter(text) leaves in
 * {@link #goods} those whose name contains the text or whose pinyin or pinyin initials start with it.
 */
public class CityDataStore {

    /** The cities the search screen lists, in letter and pinyin order. */
    public static final List<Contacts> goods = new ArrayList<>();

    private static CityDataStore instance;

    private final List<Contacts> all = new ArrayList<>();

    public static synchronized CityDataStore getInstance() {
        if (instance == null) {
            instance = new CityDataStore();
        }
        return instance;
    }

    /** Reads every city from the database that CityDbHelper prepared; all of them are listed. */
    public void load() {
        all.clear();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CityDbHelper.dbDir + "/" + CityDbHelper.DB_NAME, null,
                SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("SELECT CityName, Pinyin, Initials FROM T_City ORDER BY NameSort, Pinyin", null);
            try {
                while (cursor.moveToNext()) {
                    all.add(new Contacts(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        filter(null);
    }

    /**
     * Null or blank text lists every city. Otherwise a city is kept when its name contains the text
     * ("原" → 太原市), or its pinyin ("taiy" → 太原市) or initials ("ty" → 太原市) start with it, case ignored.
     */
    public void filter(String text) {
        goods.clear();
        String key = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (Contacts city : all) {
            if (key.isEmpty() || city.getName().contains(key) || city.getPinyin().startsWith(key)
                    || city.getInitials().startsWith(key)) {
                goods.add(city);
            }
        }
    }
}
