// Part of the LitePal 1.x stand-in (not a LitePal class): the SQLite database "litepal.db" of the
// running application, with a table per model class made (or given missing columns) the first time the
// class is used. LitePal 1.x takes the application context from LitePalApplication / LitePal.initialize;
// the app calls neither, so the stand-in asks Android for the current application. A new application
// (as in each Robolectric test) gets its own database.
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

final class LitePalDatabase extends SQLiteOpenHelper {
    private static final String NAME = "litepal.db";
    private static LitePalDatabase current;

    private final Context application;
    private final Set<Class<?>> readyTables = new HashSet<>();

    private LitePalDatabase(Context application) {
        super(application, NAME, null, 1);
        this.application = application;
    }

    /** The database, with the model's table ready. */
    static synchronized SQLiteDatabase forModel(Class<?> modelClass) {
        Context application = currentApplication();
        if (current == null || current.application != application) {
            current = new LitePalDatabase(application);
        }
        SQLiteDatabase database = current.getWritableDatabase();
        if (current.readyTables.add(modelClass)) {
            prepareTable(database, ModelTable.of(modelClass));
        }
        return database;
    }

    private static void prepareTable(SQLiteDatabase database, ModelTable table) {
        StringBuilder create = new StringBuilder("create table if not exists ").append(table.name)
                .append(" (id integer primary key autoincrement");
        for (Field field : table.fields) {
            create.append(", ").append(ModelTable.column(field)).append(' ')
                    .append(ModelTable.sqlType(field.getType()));
        }
        database.execSQL(create.append(')').toString());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = database.rawQuery("pragma table_info(" + table.name + ")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase(java.util.Locale.ROOT));
            }
        }
        for (Field field : table.fields) {
            if (!existing.contains(ModelTable.column(field))) {
                database.execSQL("alter table " + table.name + " add column " + ModelTable.column(field)
                        + " " + ModelTable.sqlType(field.getType()));
            }
        }
    }

    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (application instanceof Context) {
                return (Context) application;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("LitePal: no application context", e);
        }
        throw new IllegalStateException("LitePal: no application is running");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
