/*
 * Maps ZoneProvince entities to rows of the ZONE_PROVINCE table for greenDAO's AbstractDao, using
 * four columns C, N, R and O at positions 0 to 3. createTable and dropTable manage the schema,
 * bindValues writes an entity into a statement at positions 1 to 4, and readEntity and readKey
 * read cursor columns from a given offset. C is an INTEGER PRIMARY KEY, so SQLite assigns it on
 * insert when it is null and updateKeyAfterInsert copies that row id back.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.ZoneProvince;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ZONE_PROVINCE".
*/
public class ZoneProvinceDao extends AbstractDao<ZoneProvince, Long> {

    public static final String TABLENAME = "ZONE_PROVINCE";

    public ZoneProvinceDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One prefix covers both the table and the index, so ifNotExists true makes the whole
        // method repeatable.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_PROVINCE\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"R\" TEXT," + // 2: R
                "\"O\" INTEGER);"); // 3: O
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ZONE_PROVINCE_C ON ZONE_PROVINCE" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table also removes IDX_ZONE_PROVINCE_C in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_PROVINCE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZoneProvince entity) {
        // Resetting all parameters to NULL makes each null field below stay NULL instead of
        // keeping an earlier entity's value.
        stmt.clearBindings();
 
        Long c = entity.getC();
        if (c != null) {
            stmt.bindLong(1, c);
        }
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(2, n);
        }
 
        String r = entity.getR();
        if (r != null) {
            stmt.bindString(3, r);
        }
 
        // O, at column offset 3, binds at position 4 and is widened from Integer to long.
        Integer o = entity.getO();
        if (o != null) {
            stmt.bindLong(4, o);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZoneProvince entity) {
        // Null comes back both for a null entity and for one whose C is still unset.
        if(entity != null) {
            return entity.getC();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected Long updateKeyAfterInsert(ZoneProvince entity, long rowId) {
        // The returned row id is the key because C aliases it, so the entity carries its new key
        // after insert.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public ZoneProvince readEntity(Cursor cursor, int offset) {
        // With offset 4, for example, C comes from column 4 and O from column 7; NULL columns
        // become null fields.
        ZoneProvince entity = new ZoneProvince( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // R
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // O
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoneProvince entity, int offset) {
        // Refreshes the given instance in place, overwriting all four fields, nulls included.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setR(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setO(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, so the key is available without building the entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
