// Part of the LitePal 1.x stand-in (not a LitePal class): how a model class maps to its table, by
// reflection as LitePal does. The table is the class's simple name in lower case; there is an
// "id integer primary key autoincrement" column and one column per field (lower-case name) of the class
// and its superclasses below DataSupport whose type LitePal stores - int, long, short, float, double,
// boolean, char (or their boxes), String, java.util.Date - and that is neither static, transient, named
// id, nor marked @Column(ignore = true). Other fields (lists, nested beans) are not stored.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ModelTable {
    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();

    final Class<?> modelClass;
    final String name;
    final List<Field> fields;

    private ModelTable(Class<?> modelClass) {
        this.modelClass = modelClass;
        this.name = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        List<Field> mapped = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || (column != null && column.ignore()) || "id".equalsIgnoreCase(field.getName())
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                mapped.add(field);
            }
        }
        this.fields = Collections.unmodifiableList(mapped);
    }

    static synchronized ModelTable of(Class<?> modelClass) {
        ModelTable table = TABLES.get(modelClass);
        if (table == null) {
            table = new ModelTable(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    static String column(Field field) {
        return field.getName().toLowerCase(Locale.ROOT);
    }

    /** The SQLite column type for a stored field type, or null for a type LitePal does not store. */
    static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class
                || type == Date.class) {
            return "integer";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "real";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "text";
        }
        return null;
    }

    Object newInstance() {
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without parameters", e);
        }
    }

    Object get(Object model, Field field) {
        try {
            return field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    void put(ContentValues values, Field field, Object value) {
        String column = column(field);
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Character) {
            values.put(column, String.valueOf(value));
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else {
            values.put(column, value.toString());
        }
    }

    /** Every stored field of the model. */
    ContentValues allValues(Object model) {
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            put(values, field, get(model, field));
        }
        return values;
    }

    /** The stored fields whose value differs from that of a new instance (LitePal's update rule). */
    ContentValues changedValues(Object model) {
        Object fresh = newInstance();
        ContentValues values = new ContentValues();
        for (Field field : fields) {
            Object value = get(model, field);
            Object initial = get(fresh, field);
            if (value == null ? initial != null : !value.equals(initial)) {
                put(values, field, value);
            }
        }
        return values;
    }

    /** A new model with the cursor's row; columns not in the cursor, and NULLs, keep their defaults. */
    Object read(Cursor cursor) {
        Object model = newInstance();
        for (Field field : fields) {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            Class<?> type = field.getType();
            Object value;
            if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == Date.class) {
                value = new Date(cursor.getLong(index));
            } else if (type == char.class || type == Character.class) {
                String text = cursor.getString(index);
                value = text.isEmpty() ? '\0' : text.charAt(0);
            } else {
                value = cursor.getString(index);
            }
            try {
                field.set(model, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex >= 0 && model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = cursor.getLong(idIndex);
        }
        return model;
    }
}
