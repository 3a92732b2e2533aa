/*
 * Maps ZoneCityCBD objects to the eleven-column ZONE_CITY_CBD table for greenDAO's AbstractDao,
 * with the Long column C as primary key and rowid. createTable and dropTable are static schema
 * helpers. bindValues, both readEntity overloads, readKey and updateKeyAfterInsert are callbacks
 * the base class invokes while inserting, updating and loading. Each of them addresses columns by
 * the ordinals ZoneCityCBDDao$Properties declares, 0 for C through 10 for Lat.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.ZoneCityCBD;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_CITY_CBD".
*/
public class ZoneCityCBDDao extends AbstractDao<ZoneCityCBD, Long> {

    public static final String TABLENAME = "ZONE_CITY_CBD";

    public ZoneCityCBDDao(DaoConfig config) {
        super(config);
    }

    public ZoneCityCBDDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards CREATE INDEX, so with ifNotExists true a repeated call leaves the
        // existing table and index untouched. With false, it fails on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_CITY_CBD\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"NF\" TEXT," + // 2: NF
                "\"PC__C\" INTEGER," + // 3: PC_C
                "\"PD__A\" INTEGER," + // 4: PD_A
                "\"PD__B\" INTEGER," + // 5: PD_B
                "\"PD__C\" INTEGER," + // 6: PD_C
                "\"IS_H\" INTEGER," + // 7: IsH
                "\"O\" INTEGER," + // 8: O
                "\"LNG\" REAL," + // 9: Lng
                "\"LAT\" REAL);"); // 10: Lat
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ZONE_CITY_CBD_C ON ZONE_CITY_CBD" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_CITY_CBD\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZoneCityCBD entity) {
        // Cleared first because the statement is reused and old bindings persist. A null field is
        // then simply left unbound, which SQLite writes as NULL.
        stmt.clearBindings();

        Long cbdId = entity.getC();
        if (cbdId != null) {
            stmt.bindLong(1, cbdId);
        }

        String name = entity.getN();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String fullName = entity.getNF();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }

        // Bind index is ordinal plus one: PC_C has ordinal 3 and column PC__C, so it binds at
        // index 4.
        Long parentCityId = entity.getPC_C();
        if (parentCityId != null) {
            stmt.bindLong(4, parentCityId);
        }

        Long parentDistrictA = entity.getPD_A();
        if (parentDistrictA != null) {
            stmt.bindLong(5, parentDistrictA);
        }

        Long parentDistrictB = entity.getPD_B();
        if (parentDistrictB != null) {
            stmt.bindLong(6, parentDistrictB);
        }

        Long parentDistrictC = entity.getPD_C();
        if (parentDistrictC != null) {
            stmt.bindLong(7, parentDistrictC);
        }

        // Integer fields are widened to long because SQLiteStatement binds integers only as long.
        // readEntity narrows them back with getInt.
        Integer isHot = entity.getIsH();
        if (isHot != null) {
            stmt.bindLong(8, isHot);
        }

        Integer order = entity.getO();
        if (order != null) {
            stmt.bindLong(9, order);
        }

        // Lng and Lat are declared REAL, so they are bound as doubles and read back with
        // getDouble.
        Double Lng = entity.getLng();
        if (Lng != null) {
            stmt.bindDouble(10, Lng);
        }

        Double Lat = entity.getLat();
        if (Lat != null) {
            stmt.bindDouble(11, Lat);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ZoneCityCBD entity) {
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

    /** @inheritdoc */
    @Override
    public ZoneCityCBD readEntity(Cursor cursor, int offset) {
        // Each field is read at offset plus its ordinal. With offset 0, C comes from column 0 and
        // Lat from column 10; with offset 3, they shift to 3 and 13. A NULL column yields null,
        // not 0.
        ZoneCityCBD entity = new ZoneCityCBD( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NF
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // PC_C
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // PD_A
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // PD_B
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // PD_C
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // IsH
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // O
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // Lng
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10) // Lat
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoneCityCBD entity, int offset) {
        // Writes every field of an existing instance, C included, so a reused object keeps nothing
        // from its previous row.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNF(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPC_C(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPD_A(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPD_B(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPD_C(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setIsH(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setO(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLng(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setLat(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ZoneCityCBD entity, long rowId) {
        // C is INTEGER PRIMARY KEY and thus SQLite's rowid. After an insert with C null, the
        // assigned id, say 42, becomes C and is returned as the key.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only column offset+0, the same C that getKey returns from an entity, giving null
        // when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
