/*
 * Maps CitySubway objects to the four-column CITY_SUBWAY table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, while the overridden hooks move data each way:
 * bindValues fills statement parameters 1 to 4, and readKey and readEntity read cursor columns
 * offset+0 to offset+3. Both follow the index order of CitySubwayDao$Properties, with C as the
 * key.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.CitySubway;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "CITY_SUBWAY".
*/
public class CitySubwayDao extends AbstractDao<CitySubway, Long> {

    public static final String TABLENAME = "CITY_SUBWAY";

    public CitySubwayDao(DaoConfig config) {
        super(config);
    }
    
    public CitySubwayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // One prefix guards both the table and its index, so with ifNotExists true a repeat call
        // leaves an existing schema alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_SUBWAY\" (" + //
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"O\" INTEGER," + // 2: O
                "\"PC__C\" INTEGER);"); // 3: PC_C
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CITY_SUBWAY_C ON CITY_SUBWAY" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_SUBWAY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, CitySubway entity) {
        // AbstractDao reuses statements, and a null field skips its bind, so clearing first leaves
        // that parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long SubwayId = entity.getC();
        if (SubwayId != null) {
            stmt.bindLong(1, SubwayId);
        }
 
        String SubwayName = entity.getN();
        if (SubwayName != null) {
            stmt.bindString(2, SubwayName);
        }
 
        Integer SortOrder = entity.getO();
        if (SortOrder != null) {
            stmt.bindLong(3, SortOrder);
        }
 
        Long CityCode = entity.getPC_C();
        if (CityCode != null) {
            stmt.bindLong(4, CityCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, so a NULL in that column yields a null
        // key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CitySubway readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: with offset 0, C comes from column 0 and PC_C from column
        // 3; with offset 2 they come from columns 2 and 5.
        CitySubway entity = new CitySubway( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // O
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // PC_C
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CitySubway entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setO(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPC_C(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CitySubway entity, long rowId) {
        // C is INTEGER PRIMARY KEY, which SQLite makes an alias of the row id, so rowId is the
        // stored key; an entity inserted with C null and given row 12 ends with C = 12.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CitySubway entity) {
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
