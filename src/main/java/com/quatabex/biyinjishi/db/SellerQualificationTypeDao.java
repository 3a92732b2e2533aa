/*
 * Stores SellerQualificationType objects in the SELLER_QUALIFICATION_TYPE table, with an integer
 * key C and two text columns N and R. greenDAO's AbstractDao calls bindValues to write an entity
 * into a statement, and calls readKey or readEntity to turn a cursor row, starting at a given
 * offset, back into an object. After insert, updateKeyAfterInsert sets C from the new row id. The
 * column positions 0 to 2 are shared with SellerQualificationTypeDao$Properties and the CREATE
 * TABLE text.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.SellerQualificationType;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SELLER_QUALIFICATION_TYPE".
*/
public class SellerQualificationTypeDao extends AbstractDao<SellerQualificationType, Long> {

    public static final String TABLENAME = "SELLER_QUALIFICATION_TYPE";


    public SellerQualificationTypeDao(DaoConfig config) {
        super(config);
    }
    
    public SellerQualificationTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS, when chosen, applies to both statements; without it, running this on an
        // existing schema throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SELLER_QUALIFICATION_TYPE\" (" +
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"R\" TEXT);"); // 2: R
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SELLER_QUALIFICATION_TYPE_C" +
                " ON SELLER_QUALIFICATION_TYPE" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Removes the table and every row in it; without IF EXISTS a missing table throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELLER_QUALIFICATION_TYPE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SellerQualificationType entity) {
        // Each parameter left unbound below must be NULL, not a value from an earlier entity, so
        // all bindings are cleared first.
        stmt.clearBindings();
 
        // Statement index 1 holds ordinal 0. A null C is left NULL so that SQLite assigns the row
        // id on insert.
        Long C = entity.getC();
        if (C != null) {
            stmt.bindLong(1, C);
        }
 
        String N = entity.getN();
        if (N != null) {
            stmt.bindString(2, N);
        }
 
        String R = entity.getR();
        if (R != null) {
            stmt.bindString(3, R);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SellerQualificationType readEntity(Cursor cursor, int offset) {
        // With offset 4, C, N and R come from columns 4, 5 and 6. A NULL column becomes a null
        // field.
        SellerQualificationType entity = new SellerQualificationType(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // R
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SellerQualificationType entity, int offset) {
        // Refreshes an existing object with the same mapping, replacing all three fields including
        // the key.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setR(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SellerQualificationType entity, long rowId) {
        // C is the row id alias, so the rowId of the insert is the stored key and is written back
        // to the entity.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SellerQualificationType entity) {
        // Returns null for a null entity instead of throwing.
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
