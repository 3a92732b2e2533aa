/*
 * Maps ZoneCity objects to the eleven-column ZONE_CITY table for greenDAO's AbstractDao, keyed by
 * the Long column C, which is also SQLite's rowid. The static createTable and dropTable manage the
 * schema. The instance methods are base-class callbacks: bindValues fills insert and update
 * statements, readEntity and readKey decode cursor rows, and updateKeyAfterInsert stores the
 * generated id. Columns sit at fixed ordinals 0 to 10, with O at 3 ahead of PC_C and BZL last,
 * matching ZoneCityDao$Properties.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.ZoneCity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "ZONE_CITY".
 */
public class ZoneCityDao extends AbstractDao<ZoneCity, Long> {

    public static final String TABLENAME = "ZONE_CITY";

    public ZoneCityDao(DaoConfig config) {
        super(config);
    }

    public ZoneCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix is reused for CREATE INDEX, so with ifNotExists true both statements are
        // skipped on an existing schema. With false, a repeated call fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZONE_CITY\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"NF\" TEXT," + // 2: NF
                "\"O\" INTEGER," + // 3: O
                "\"PC__C\" INTEGER," + // 4: PC_C
                "\"PZP__C\" INTEGER," + // 5: PZP_C
                "\"IS_C\" INTEGER," + // 6: IsC
                "\"IS_O\" INTEGER," + // 7: IsO
                "\"LNT\" TEXT," + // 8: Lnt
                "\"LAT\" TEXT," + // 9: Lat
                "\"BZL\" INTEGER);"); // 10: BZL
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_ZONE_CITY_C ON ZONE_CITY" +
                " (\"C\");");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZONE_CITY\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, ZoneCity entity) {
        // Bindings persist on a reused statement until cleared. Clearing lets every null field
        // below stay unbound, and SQLite stores an unbound parameter as NULL.
        stmt.clearBindings();

        Long code = entity.getC();
        if (code != null) {
            stmt.bindLong(1, code);
        }

        String name = entity.getN();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String fullName = entity.getNF();
        if (fullName != null) {
            stmt.bindString(3, fullName);
        }

        // O has ordinal 3 here, so it binds at index 4, ahead of PC_C at 5. ZoneCityCBDDao orders
        // its columns differently, so positions cannot be copied between the two.
        Integer sortOrder = entity.getO();
        if (sortOrder != null) {
            stmt.bindLong(4, sortOrder);
        }

        Long parentCityCode = entity.getPC_C();
        if (parentCityCode != null) {
            stmt.bindLong(5, parentCityCode);
        }

        Long parentProvinceCode = entity.getPZP_C();
        if (parentProvinceCode != null) {
            stmt.bindLong(6, parentProvinceCode);
        }

        // Integer values are widened to long for binding and narrowed back with getInt in
        // readEntity.
        Integer isCapital = entity.getIsC();
        if (isCapital != null) {
            stmt.bindLong(7, isCapital);
        }

        Integer isOpen = entity.getIsO();
        if (isOpen != null) {
            stmt.bindLong(8, isOpen);
        }

        // Lnt and Lat are TEXT columns holding Strings, so they bind with bindString and read with
        // getString, unlike the REAL pair in ZoneCityCBDDao.
        String Lnt = entity.getLnt();
        if (Lnt != null) {
            stmt.bindString(9, Lnt);
        }

        String Lat = entity.getLat();
        if (Lat != null) {
            stmt.bindString(10, Lat);
        }

        // BZL is the last column, ordinal 10, so it binds at index 11, the highest in the
        // statement.
        Integer bizLevel = entity.getBZL();
        if (bizLevel != null) {
            stmt.bindLong(11, bizLevel);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ZoneCity entity) {
        if (entity != null) {
            return entity.getC();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public ZoneCity readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. With offset 2, C comes from column 2 and
        // BZL from column 12. NULL columns become null fields instead of 0 or empty strings.
        ZoneCity entity = new ZoneCity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NF
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // O
                cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // PC_C
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // PZP_C
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // IsC
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // IsO
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Lnt
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Lat
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // BZL
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ZoneCity entity, int offset) {
        // Overwrites every field of the given instance, including C, so no value survives from
        // whatever row it held before.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNF(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setO(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPC_C(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setPZP_C(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIsC(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsO(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLnt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLat(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBZL(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(ZoneCity entity, long rowId) {
        // Because C is INTEGER PRIMARY KEY, the rowid SQLite returns is C itself. An insert with C
        // null that receives rowId 7 leaves C set to 7.
        entity.setC(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Decodes only the key column at offset+0, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}
