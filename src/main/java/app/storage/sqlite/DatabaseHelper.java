/*
 * Passes version 1 to SQLiteOpenHelper, which opens the named file in the app's database
 * directory. Because onCreate and onUpgrade are empty, the tables already in the file are used as
 * they are.
 */
package app.storage.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the search-history database. Its table is made outside this class (AssetCopier copies the prepared
 * database from assets; the schema's names are among the hidden strings), so onCreate adds nothing.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "search_history.db";

    public DatabaseHelper(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Empty, so raising the version number would leave the file's tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
