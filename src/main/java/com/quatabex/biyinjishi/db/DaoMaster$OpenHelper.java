/*
 * Base SQLite open helper that ties the database file to the DaoMaster schema version and creates
 * every table on first open; onUpgrade stays abstract for subclasses to supply.
 */
package com.quatabex.biyinjishi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {
    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // False is enough here because onCreate runs for a database with no stored version, or in
        // the dev helper right after all tables were dropped.
        DaoMaster.createAllTables(db, false);
    }
}
