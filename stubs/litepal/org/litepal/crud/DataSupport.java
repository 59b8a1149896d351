// Stand-in for LitePal 1.x org.litepal.crud.DataSupport: the base of a model class whose instances are
// rows of its own SQLite table (see ModelTable for the mapping). Conditions are a where clause with ?
// placeholders followed by its arguments, e.g. ("sellerId = ?", id); no conditions means every row.
// Instance save inserts the model (or, once saved, writes it back by id); instance updateAll writes the
// fields that differ from a new instance's values, as LitePal does, to every matching row.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DataSupport {
    /** The row id once saved or loaded, else 0. Transient so Gson leaves it out of JSON. */
    transient long baseObjId;

    public boolean save() {
        synchronized (DataSupport.class) {
            ModelTable table = ModelTable.of(getClass());
            SQLiteDatabase database = LitePalDatabase.forModel(getClass());
            ContentValues values = table.allValues(this);
            if (baseObjId > 0 && database.update(table.name, values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = database.insert(table.name, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        }
    }

    /** Writes the fields changed from their initial values to every matching row; returns the count. */
    public int updateAll(String... conditions) {
        synchronized (DataSupport.class) {
            ModelTable table = ModelTable.of(getClass());
            SQLiteDatabase database = LitePalDatabase.forModel(getClass());
            ContentValues values = table.changedValues(this);
            if (values.size() == 0) {
                return 0;
            }
            return database.update(table.name, values, whereClause(conditions), whereArgs(conditions));
        }
    }

    public static synchronized <T extends DataSupport> void saveAll(Collection<T> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        SQLiteDatabase database = LitePalDatabase.forModel(models.iterator().next().getClass());
        database.beginTransaction();
        try {
            for (T model : models) {
                model.save();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static synchronized ClusterQuery select(String... columns) {
        return new ClusterQuery().columns(columns);
    }

    public static synchronized ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase database = LitePalDatabase.forModel(modelClass);
        return database.delete(ModelTable.of(modelClass).name, whereClause(conditions), whereArgs(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        SQLiteDatabase database = LitePalDatabase.forModel(modelClass);
        return database.update(ModelTable.of(modelClass).name, values, whereClause(conditions), whereArgs(conditions));
    }

    /**
     * The sum of a column over all rows, as columnType (int/Integer, long/Long, float/Float or
     * double/Double); 0 for an empty table.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T sum(Class<?> modelClass, String columnName, Class<T> columnType) {
        SQLiteDatabase database = LitePalDatabase.forModel(modelClass);
        if (!columnName.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new IllegalArgumentException("not a column: " + columnName);
        }
        try (Cursor cursor = database.rawQuery("select total(" + columnName + ") from "
                + ModelTable.of(modelClass).name, null)) {
            double total = cursor.moveToFirst() ? cursor.getDouble(0) : 0;
            if (columnType == int.class || columnType == Integer.class) {
                return (T) Integer.valueOf((int) total);
            } else if (columnType == long.class || columnType == Long.class) {
                return (T) Long.valueOf((long) total);
            } else if (columnType == float.class || columnType == Float.class) {
                return (T) Float.valueOf((float) total);
            }
            return (T) Double.valueOf(total);
        }
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
