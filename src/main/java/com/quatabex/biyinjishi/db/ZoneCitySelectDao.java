/*
 * Maps ZoneCitySelect entities to rows of the ZONE_CITY_SELECT table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into a
 * prepared statement, and the two readEntity methods and readKey read them back from a cursor. All
 * of them depend on one column order, C through BZL at positions 0 to 13, which must also match
 * the ordinals in ZoneCitySelectDao$Properties. C is the primary key: getKey reads it and
 * updateKeyAfterInsert fills it from the row id after an insert.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.ZoneCitySelect;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ZONE_CITY_SELECT".
*/
public class ZoneCitySelectDao extends AbstractDao<ZoneCitySelect, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "ZONE_CITY_SELECT";

    public ZoneCitySelectDao(DaoConfig config) {
        super(config);
    }
    
    public ZoneCitySelectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index statement, so with ifNotExists false
        // a second call fails on CREATE TABLE before the index is reached.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // C is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so a row
        // inserted with C NULL gets a new key from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_CITY_SELECT\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"SD\" TEXT," + // 1: SD
                "\"N\" TEXT," + // 2: N
                "\"NF\" TEXT," + // 3: NF
                "\"O\" INTEGER," + // 4: O
                "\"PC__C\" INTEGER," + // 5: PC_C
                "\"PZP__C\" INTEGER," + // 6: PZP_C
                "\"PZP__N\" TEXT," + // 7: PZP_N
                "\"PZP__R\" TEXT," + // 8: PZP_R
                "\"IS_C\" INTEGER," + // 9: IsC
                "\"IS_H\" INTEGER," + // 10: IsH
                "\"LNT\" TEXT," + // 11: Lnt
                "\"LAT\" TEXT," + // 12: Lat
                "\"BZL\" INTEGER);"); // 13: BZL
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ZONE_CITY_SELECT_C ON ZONE_CITY_SELECT" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Dropping the table in SQLite also removes IDX_ZONE_CITY_SELECT_C, so no separate index
        // drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_CITY_SELECT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZoneCitySelect entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is stored
        // as NULL instead of keeping a value bound for an earlier entity on this statement.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one above the column offset: C (offset 0) binds at 1 and BZL
        // (offset 13) at 14.
        Long c = entity.getC();
        if (c != null) {
            // When C is null the parameter stays NULL, which lets SQLite choose the key on insert.
            stmt.bindLong(1, c);
        }
 
        String sd = entity.getSD();
        if (sd != null) {
            stmt.bindString(2, sd);
        }
 
        String n = entity.getN();
        if (n != null) {
            stmt.bindString(3, n);
        }
 
        String nf = entity.getNF();
        if (nf != null) {
            stmt.bindString(4, nf);
        }
 
        Integer o = entity.getO();
        if (o != null) {
            // Integer fields are widened to long because SQLiteStatement binds whole numbers only
            // through bindLong.
            stmt.bindLong(5, o);
        }
 
        Long pcC = entity.getPC_C();
        if (pcC != null) {
            stmt.bindLong(6, pcC);
        }
 
        Long pzpC = entity.getPZP_C();
        if (pzpC != null) {
            stmt.bindLong(7, pzpC);
        }
 
        String pzpN = entity.getPZP_N();
        if (pzpN != null) {
            stmt.bindString(8, pzpN);
        }
 
        String pzpR = entity.getPZP_R();
        if (pzpR != null) {
            stmt.bindString(9, pzpR);
        }
 
        Integer isC = entity.getIsC();
        if (isC != null) {
            stmt.bindLong(10, isC);
        }
 
        Integer isH = entity.getIsH();
        if (isH != null) {
            stmt.bindLong(11, isH);
        }
 
        String lnt = entity.getLnt();
        if (lnt != null) {
            stmt.bindString(12, lnt);
        }
 
        String lat = entity.getLat();
        if (lat != null) {
            stmt.bindString(13, lat);
        }
 
        Integer bzl = entity.getBZL();
        if (bzl != null) {
            stmt.bindLong(14, bzl);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ZoneCitySelect entity) {
        // Returns null both for a null entity and for an entity whose C has not been set yet.
        if(entity != null) {
            return entity.getC();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected Long updateKeyAfterInsert(ZoneCitySelect entity, long rowId) {
        // Because C aliases the row id, the row id returned by the insert is the key; an entity
        // inserted with C null that lands in row 7 leaves here with C = 7.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public ZoneCitySelect readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so with offset 14 C comes
        // from column 14 and BZL from column 27; each isNull check keeps an SQL NULL as a Java
        // null rather than a number.
        ZoneCitySelect entity = new ZoneCitySelect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SD
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // N
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NF
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // O
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // PC_C
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // PZP_C
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PZP_N
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PZP_R
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // IsC
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // IsH
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Lnt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Lat
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // BZL
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoneCitySelect entity, int offset) {
        // Overwrites every field of the given instance in place, setting null wherever the column
        // is NULL, using the same offsets as the constructor-based readEntity.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSD(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNF(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setO(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setPC_C(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPZP_C(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPZP_N(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPZP_R(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsC(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsH(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLnt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBZL(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the key is available without building the whole
        // entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
