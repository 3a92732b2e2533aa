/*
 * Maps CitySubwayStation objects to the six-column CITY_SUBWAY_STATION table for greenDAO's
 * AbstractDao. The static methods create and drop the table and its index on C. bindValues writes
 * fields into parameters 1 to 6, and readEntity and readKey read columns offset+0 to offset+5,
 * both in the index order of CitySubwayStationDao$Properties. After an insert, the row id is
 * written back into C.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.CitySubwayStation;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CITY_SUBWAY_STATION".
*/
public class CitySubwayStationDao extends AbstractDao<CitySubwayStation, Long> {

    public static final String TABLENAME = "CITY_SUBWAY_STATION";

    public CitySubwayStationDao(DaoConfig config) {
        super(config);
    }
    
    public CitySubwayStationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix makes both CREATE statements fail when the table or index already
        // exists; "IF NOT EXISTS " turns both into no-ops.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_SUBWAY_STATION\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"PW__C\" INTEGER," + // 2: PW_C
                "\"O\" INTEGER," + // 3: O
                "\"LNG\" REAL," + // 4: Lng
                "\"LAT\" REAL);"); // 5: Lat
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CITY_SUBWAY_STATION_C ON CITY_SUBWAY_STATION" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_SUBWAY_STATION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CitySubwayStation entity) {
        // Parameters left unbound after this reset stay NULL, so a field that is null on this
        // entity never inherits the last entity's value from the reused statement.
        stmt.clearBindings();
 
        Long StationId = entity.getC();
        if (StationId != null) {
            stmt.bindLong(1, StationId);
        }
 
        String StationName = entity.getN();
        if (StationName != null) {
            stmt.bindString(2, StationName);
        }
 
        Long SubwayId = entity.getPW_C();
        if (SubwayId != null) {
            stmt.bindLong(3, SubwayId);
        }
 
        Integer SortOrder = entity.getO();
        if (SortOrder != null) {
            stmt.bindLong(4, SortOrder);
        }
 
        Double Lng = entity.getLng();
        if (Lng != null) {
            // Lng and Lat use bindDouble into the REAL columns LNG and LAT at parameters 5 and 6;
            // Properties indexes are 0-based, so parameters sit one higher.
            stmt.bindDouble(5, Lng);
        }
 
        Double Lat = entity.getLat();
        if (Lat != null) {
            stmt.bindDouble(6, Lat);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for a NULL key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CitySubwayStation readEntity(Cursor cursor, int offset) {
        // Constructor arguments must stay in column order: offset 0 reads C, N, PW_C, O, LNG and
        // LAT from columns 0 to 5, and getInt narrows the INTEGER column O to Integer.
        CitySubwayStation entity = new CitySubwayStation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PW_C
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // O
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // Lng
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5) // Lat
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CitySubwayStation entity, int offset) {
        // Refreshes an existing object in place; each of the six fields is overwritten, and it
        // becomes null where its column is NULL.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPW_C(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setO(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLng(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setLat(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CitySubwayStation entity, long rowId) {
        // C aliases SQLite's row id, so copying rowId into it makes the object carry the key its
        // row was stored under.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CitySubwayStation entity) {
        if(entity != null) {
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
    
}
