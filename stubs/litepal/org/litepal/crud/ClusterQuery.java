// Stand-in for LitePal 1.x org.litepal.crud.ClusterQuery: a query built by DataSupport.select / where and
// run by find - the chosen columns (all for none or "*") of the rows matching the conditions (a where
// clause with ? placeholders, then its arguments), in id order.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    private String[] columns;
    private String[] conditions;

    ClusterQuery() {
    }

    ClusterQuery columns(String... columns) {
        this.columns = columns;
        return this;
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        synchronized (DataSupport.class) {
            ModelTable table = ModelTable.of(modelClass);
            SQLiteDatabase database = LitePalDatabase.forModel(modelClass);
            String[] selected = null;
            if (columns != null && columns.length > 0 && !Arrays.asList(columns).contains("*")) {
                selected = new String[columns.length + 1];
                selected[0] = "id";
                System.arraycopy(columns, 0, selected, 1, columns.length);
            }
            List<T> found = new ArrayList<>();
            try (Cursor cursor = database.query(table.name, selected, DataSupport.whereClause(conditions),
                    DataSupport.whereArgs(conditions), null, null, "id")) {
                while (cursor.moveToNext()) {
                    found.add(modelClass.cast(table.read(cursor)));
                }
            }
            return found;
        }
    }
}
