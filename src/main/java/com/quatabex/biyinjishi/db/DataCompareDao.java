/*
 * Maps DataCompare objects to rows of the DATA_COMPARE table by filling in the hooks of greenDAO's
 * AbstractDao. The table has eleven nullable integer columns keyed by LAST_COMPARE_VERSION. Writes
 * go through bindValues, and reads go through readKey and the two readEntity overloads. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity. All of these rely on
 * the same column order, 0 to 10, as DataCompareDao$Properties and the CREATE TABLE statement.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.DataCompare;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "DATA_COMPARE".
*/
public class DataCompareDao extends AbstractDao<DataCompare, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DATA_COMPARE";


    /**
     * Passes the configuration straight to AbstractDao; this variant has no DaoSession.
     */
    public DataCompareDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant for a DAO that belongs to a DaoSession, which it hands on to AbstractDao.
     */
    public DataCompareDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index get IF NOT EXISTS, so calling this
        // on a database that already has them does nothing. With false, a second call makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LAST_COMPARE_VERSION is declared INTEGER PRIMARY KEY, which makes it SQLite's row id, so
        // inserting a row with it left NULL lets SQLite choose the value.
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_COMPARE\" (" +
                "\"LAST_COMPARE_VERSION\" INTEGER PRIMARY KEY ," + // 0: LastCompareVersion
                "\"PCD__ZONE_PROVINCE\" INTEGER," + // 1: PCD_ZoneProvince
                "\"PCD__ZONE_CITY\" INTEGER," + // 2: PCD_ZoneCity
                "\"PCD__ZONE_CITY_DISTRICT\" INTEGER," + // 3: PCD_ZoneCityDistrict
                "\"PCD__ZONE_CITY_CBD\" INTEGER," + // 4: PCD_ZoneCityCBD
                "\"PCD__CITY_SUBWAY\" INTEGER," + // 5: PCD_CitySubway
                "\"PCD__CITY_SUBWAY_STATION\" INTEGER," + // 6: PCD_CitySubwayStation
                "\"PCD__SELLER_SERVICE_FEATURE\" INTEGER," + // 7: PCD_SellerServiceFeature
                "\"PCD__SELLER_SERVICE_PROMISE\" INTEGER," + // 8: PCD_SellerServicePromise
                "\"PCD__SELLER_MAJOR_BUSINESS\" INTEGER," + // 9: PCD_SellerMajorBusiness
                "\"PCD__SELLER_QUALIFICATION_TYPE\" INTEGER);"); // 10: PCD_SellerQualificationType
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_DATA_COMPARE_LAST_COMPARE_VERSION" +
                " ON DATA_COMPARE" +
                " (\"LAST_COMPARE_VERSION\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws; either way all stored
        // rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_COMPARE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, DataCompare entity) {
        // Clearing first matters when a statement is reused. Any field skipped below for being
        // null would otherwise keep the value bound for an earlier entity, while a cleared
        // parameter is bound as SQL NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one more than the Property ordinal, so ordinal 0 goes to index
        // 1. A null key stays NULL, and SQLite then assigns the row id on insert.
        Long LastCompareVersion = entity.getLastCompareVersion();
        if (LastCompareVersion != null) {
            stmt.bindLong(1, LastCompareVersion);
        }
 
        Long PCD_ZoneProvince = entity.getPCD_ZoneProvince();
        if (PCD_ZoneProvince != null) {
            stmt.bindLong(2, PCD_ZoneProvince);
        }
 
        Long PCD_ZoneCity = entity.getPCD_ZoneCity();
        if (PCD_ZoneCity != null) {
            stmt.bindLong(3, PCD_ZoneCity);
        }
 
        Long PCD_ZoneCityDistrict = entity.getPCD_ZoneCityDistrict();
        if (PCD_ZoneCityDistrict != null) {
            stmt.bindLong(4, PCD_ZoneCityDistrict);
        }
 
        Long PCD_ZoneCityCBD = entity.getPCD_ZoneCityCBD();
        if (PCD_ZoneCityCBD != null) {
            stmt.bindLong(5, PCD_ZoneCityCBD);
        }
 
        Long PCD_CitySubway = entity.getPCD_CitySubway();
        if (PCD_CitySubway != null) {
            stmt.bindLong(6, PCD_CitySubway);
        }
 
        Long PCD_CitySubwayStation = entity.getPCD_CitySubwayStation();
        if (PCD_CitySubwayStation != null) {
            stmt.bindLong(7, PCD_CitySubwayStation);
        }
 
        Long PCD_SellerServiceFeature = entity.getPCD_SellerServiceFeature();
        if (PCD_SellerServiceFeature != null) {
            stmt.bindLong(8, PCD_SellerServiceFeature);
        }
 
        Long PCD_SellerServicePromise = entity.getPCD_SellerServicePromise();
        if (PCD_SellerServicePromise != null) {
            stmt.bindLong(9, PCD_SellerServicePromise);
        }
 
        Long PCD_SellerMajorBusiness = entity.getPCD_SellerMajorBusiness();
        if (PCD_SellerMajorBusiness != null) {
            stmt.bindLong(10, PCD_SellerMajorBusiness);
        }
 
        Long PCD_SellerQualificationType = entity.getPCD_SellerQualificationType();
        if (PCD_SellerQualificationType != null) {
            stmt.bindLong(11, PCD_SellerQualificationType);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row (0 for a plain query on
        // this table), so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataCompare readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eleven consecutive columns starting at offset. Each isNull
        // check turns SQL NULL into a null Long instead of reading it through getLong. For
        // example, with offset 2, PCD_ZoneProvince is read from column 3.
        DataCompare entity = new DataCompare(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // LastCompareVersion
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // PCD_ZoneProvince
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // PCD_ZoneCity
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // PCD_ZoneCityDistrict
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // PCD_ZoneCityCBD
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // PCD_CitySubway
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // PCD_CitySubwayStation
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // PCD_SellerServiceFeature
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // PCD_SellerServicePromise
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // PCD_SellerMajorBusiness
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // PCD_SellerQualificationType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DataCompare entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructing
        // overload, overwriting every field including the key.
        entity.setLastCompareVersion(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPCD_ZoneProvince(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPCD_ZoneCity(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setPCD_ZoneCityDistrict(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPCD_ZoneCityCBD(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPCD_CitySubway(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setPCD_CitySubwayStation(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setPCD_SellerServiceFeature(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setPCD_SellerServicePromise(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setPCD_SellerMajorBusiness(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setPCD_SellerQualificationType(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DataCompare entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, and since the key column is the row id, it
        // is the key. An entity inserted with a null key that gets row id 5 now has
        // LastCompareVersion 5, and 5 is returned.
        entity.setLastCompareVersion(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DataCompare entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getLastCompareVersion();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Marks DataCompare as an entity whose fields this DAO may set, as updateKeyAfterInsert
        // and the filling readEntity do.
        return true;
    }
    
}
