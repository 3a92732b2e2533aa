/*
 * Maps ZoneCityDistrict objects to the four-column ZONE_CITY_DISTRICT table for greenDAO's
 * AbstractDao, with C as the Long primary key and rowid. The static createTable and dropTable
 * handle the schema. bindValues, readEntity, readKey and updateKeyAfterInsert are base-class
 * callbacks that all use column ordinals 0 to 3 in the order C, N, O, PC_C.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.ZoneCityDistrict;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ZONE_CITY_DISTRICT".
*/
public class ZoneCityDistrictDao extends AbstractDao<ZoneCityDistrict, Long> {

    public static final String TABLENAME = "ZONE_CITY_DISTRICT";

    public ZoneCityDistrictDao(DaoConfig config) {
        super(config);
    }

    public ZoneCityDistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Also applied to CREATE INDEX, so both statements tolerate an existing schema only when
        // ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_CITY_DISTRICT\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"O\" INTEGER," + // 2: O
                "\"PC__C\" INTEGER);"); // 3: PC_C
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ZONE_CITY_DISTRICT_C ON ZONE_CITY_DISTRICT" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_CITY_DISTRICT\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZoneCityDistrict entity) {
        // Needed because the statement is reused and earlier bindings persist. After clearing,
        // skipped null fields are written as NULL.
        stmt.clearBindings();

        Long districtId = entity.getC();
        if (districtId != null) {
            stmt.bindLong(1, districtId);
        }

        String name = entity.getN();
        if (name != null) {
            stmt.bindString(2, name);
        }

        // O is an Integer in an INTEGER column. It is widened to long to bind at index 3 and read
        // back with getInt.
        Integer order = entity.getO();
        if (order != null) {
            stmt.bindLong(3, order);
        }

        Long parentCityId = entity.getPC_C();
        if (parentCityId != null) {
            stmt.bindLong(4, parentCityId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ZoneCityDistrict entity) {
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
    public ZoneCityDistrict readEntity(Cursor cursor, int offset) {
        // Fields come from offset plus ordinal: with offset 4, C is column 4 and PC_C column 7.
        // NULL columns become null.
        ZoneCityDistrict entity = new ZoneCityDistrict( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // O
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // PC_C
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZoneCityDistrict entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setO(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPC_C(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ZoneCityDistrict entity, long rowId) {
        // C is INTEGER PRIMARY KEY, so the returned rowid is the key. An insert with C null and
        // rowId 3 sets C to 3.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
