/*
 * Maps SellerServicePromise objects to rows of SELLER_SERVICE_PROMISE for greenDAO's AbstractDao,
 * keyed by the Long column C. The static createTable and dropTable manage the schema. The base
 * class drives the instance callbacks: bindValues fills statements, readEntity and readKey decode
 * cursor rows, and updateKeyAfterInsert writes the new row id back. All of these, and the
 * Properties descriptors, share column positions 0 to 3 in the order C, N, R, FC.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.SellerServicePromise;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

public class SellerServicePromiseDao extends AbstractDao<SellerServicePromise, Long> {

    public static final String TABLENAME = "SELLER_SERVICE_PROMISE";

    public SellerServicePromiseDao(DaoConfig config) {
        super(config);
    }

    public SellerServicePromiseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix also guards CREATE INDEX, so with ifNotExists true a repeated call
        // changes nothing. With false, a second call fails on the existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SELLER_SERVICE_PROMISE\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"R\" TEXT," + // 2: R
                "\"FC\" TEXT);"); // 3: FC
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SELLER_SERVICE_PROMISE_C ON SELLER_SERVICE_PROMISE" +
                " (\"C\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELLER_SERVICE_PROMISE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SellerServicePromise entity) {
        // The statement is reused across entities and its bindings persist until cleared. Without
        // clearing, a null field would keep the previous entity's value instead of being written
        // as NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, so property ordinal 0 (C) binds at index 1 and ordinal 3 (FC)
        // at index 4.
        Long code = entity.getC();
        if (code != null) {
            stmt.bindLong(1, code);
        }

        String name = entity.getN();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String remark = entity.getR();
        if (remark != null) {
            stmt.bindString(3, remark);
        }

        String featureCode = entity.getFC();
        if (featureCode != null) {
            stmt.bindString(4, featureCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(SellerServicePromise entity) {
        if (entity != null) {
            return entity.getC();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public SellerServicePromise readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal, so these columns can follow others in the
        // cursor. With offset 5, C comes from column 5 and FC from column 8. A NULL column gives
        // null rather than 0 or an empty string.
        SellerServicePromise entity = new SellerServicePromise( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // R
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // FC
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SellerServicePromise entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setR(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SellerServicePromise entity, long rowId) {
        // C is declared INTEGER PRIMARY KEY and so is SQLite's rowid. An entity inserted with C
        // null gets the assigned id: rowId 12 sets C to 12.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
