// Stand-in for the ByteDance socialbase downloader's core (renamed internals, not served):
// the compiled insert, update, delete and replace statements of one table (columns bound in
// order, key columns last for update/delete).
package sdk.download.core.engine.impl.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class TableStatements {
    private final SQLiteDatabase db;
    private final String table;
    private final String[] columns;
    private final String[] keyColumns;
    private SQLiteStatement insert;
    private SQLiteStatement update;
    private SQLiteStatement delete;
    private SQLiteStatement replace;

    public TableStatements(SQLiteDatabase db, String table, String[] columns, String[] keyColumns) {
        this.db = db;
        this.table = table;
        this.columns = columns;
        this.keyColumns = keyColumns;
    }

    private static String join(String[] names, String each, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(each.replace("%", names[i]));
        }
        return sb.toString();
    }

    private String values() {
        return join(columns, "?", ",");
    }

    public synchronized SQLiteStatement getInsertStatement() {
        if (insert == null) {
            insert = db.compileStatement("INSERT INTO " + table + " (" + join(columns, "%", ",") + ") VALUES (" + values() + ")");
        }
        return insert;
    }

    public synchronized SQLiteStatement getReplaceStatement() {
        if (replace == null) {
            replace = db.compileStatement("INSERT OR REPLACE INTO " + table + " (" + join(columns, "%", ",") + ") VALUES (" + values() + ")");
        }
        return replace;
    }

    public synchronized SQLiteStatement getUpdateStatement() {
        if (update == null) {
            update = db.compileStatement("UPDATE " + table + " SET " + join(columns, "%=?", ",") + " WHERE " + join(keyColumns, "%=?", " AND "));
        }
        return update;
    }

    public synchronized SQLiteStatement getDeleteStatement() {
        if (delete == null) {
            delete = db.compileStatement("DELETE FROM " + table + " WHERE " + join(keyColumns, "%=?", " AND "));
        }
        return delete;
    }
}
