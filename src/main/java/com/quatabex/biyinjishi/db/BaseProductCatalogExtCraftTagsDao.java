/*
 * Maps BaseProductCatalogExtCraftTags objects to the two-column
 * BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS table for greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. bindValues writes C and N into slots 1 and 2 of a prepared statement, and
 * readEntity and readKey read them back from a cursor starting at a given offset. C is the SQLite
 * row id, so updateKeyAfterInsert stores the id returned by an insert back into the entity.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.BaseProductCatalogExtCraftTags;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS".
*/
public class BaseProductCatalogExtCraftTagsDao extends AbstractDao<BaseProductCatalogExtCraftTags, Long> {

    public static final String TABLENAME = "BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS";

    public BaseProductCatalogExtCraftTagsDao(DaoConfig config) {
        super(config);
    }
    
    public BaseProductCatalogExtCraftTagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true, re-running createTable on an existing table and index does nothing; with
        // false, a second run fails at CREATE TABLE.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS\" (" +
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT);"); // 1: N
        db.execSQL("CREATE INDEX " + constraint + "IDX_BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS_C ON BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_PRODUCT_CATALOG_EXT_CRAFT_TAGS\"";
        db.execSQL(sql);
    }
    
    @Override
    protected void bindValues(SQLiteStatement stmt, BaseProductCatalogExtCraftTags entity) {
        // A null field is left unbound, so clearing keeps a reused statement from carrying the
        // previous entity's value into that slot.
        stmt.clearBindings();
 
        Long craftTagId = entity.getC();
        if (craftTagId != null) {
            stmt.bindLong(1, craftTagId);
        }
 
        String craftTagName = entity.getN();
        if (craftTagName != null) {
            stmt.bindString(2, craftTagName);
        }
    }

    @Override
    public Long getKey(BaseProductCatalogExtCraftTags entity) {
        if(entity != null) {
            return entity.getC();
        } else {
            return null;
        }
    }

    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public BaseProductCatalogExtCraftTags readEntity(Cursor cursor, int offset) {
        // With offset 2, C is read from column 2 and N from column 3; a NULL column becomes null
        // instead of a typed default.
        BaseProductCatalogExtCraftTags entity = new BaseProductCatalogExtCraftTags(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // N
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseProductCatalogExtCraftTags entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BaseProductCatalogExtCraftTags entity, long rowId) {
        // An insert with C null lets SQLite pick the row id, which this copies into the entity and
        // returns as its key.
        entity.setC(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
