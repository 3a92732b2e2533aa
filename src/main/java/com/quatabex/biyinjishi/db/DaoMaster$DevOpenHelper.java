/*
 * SQLite open helper whose upgrade path keeps no stored data: every table is dropped and the whole
 * schema is built again from scratch.
 */
package com.quatabex.biyinjishi.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // The drop must come before onCreate, which creates tables without the if-not-exists flag
        // and would fail on tables still present.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
