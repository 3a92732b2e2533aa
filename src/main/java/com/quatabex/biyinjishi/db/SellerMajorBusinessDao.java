/*
 * Maps SellerMajorBusiness objects to the SELLER_MAJOR_BUSINESS table through greenDAO's
 * AbstractDao, using key column C, text columns N and R, and integer column IS_M. bindValues
 * writes an entity into an insert or update statement, while readKey and the readEntity overloads
 * read a cursor row starting at a given offset. updateKeyAfterInsert stores the new row id in C.
 * Column positions 0 to 3 must agree across createTable, these methods and
 * SellerMajorBusinessDao$Properties.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.SellerMajorBusiness;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SELLER_MAJOR_BUSINESS".
*/
public class SellerMajorBusinessDao extends AbstractDao<SellerMajorBusiness, Long> {

    public static final String TABLENAME = "SELLER_MAJOR_BUSINESS";


    public SellerMajorBusinessDao(DaoConfig config) {
        super(config);
    }
    
    public SellerMajorBusinessDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so calling this twice only succeeds
        // when ifNotExists is true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SELLER_MAJOR_BUSINESS\" (" +
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"IS_M\" INTEGER," + // 2: IsM
                "\"R\" TEXT);"); // 3: R
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SELLER_MAJOR_BUSINESS_C" +
                " ON SELLER_MAJOR_BUSINESS" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELLER_MAJOR_BUSINESS\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SellerMajorBusiness entity) {
        // Clears earlier bindings so that each null field below goes in as SQL NULL rather than a
        // value left from a previous entity.
        stmt.clearBindings();
 
        Long C = entity.getC();
        if (C != null) {
            stmt.bindLong(1, C);
        }
 
        String N = entity.getN();
        if (N != null) {
            stmt.bindString(2, N);
        }
 
        // IsM is an Integer but is bound with bindLong, which widens it to long; readEntity reads
        // it back with getInt.
        Integer IsM = entity.getIsM();
        if (IsM != null) {
            stmt.bindLong(3, IsM);
        }
 
        String R = entity.getR();
        if (R != null) {
            stmt.bindString(4, R);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SellerMajorBusiness readEntity(Cursor cursor, int offset) {
        // The cursor columns are passed in the constructor's parameter order, C, N, IsM, R, and
        // the two must stay aligned.
        SellerMajorBusiness entity = new SellerMajorBusiness(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // IsM
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // R
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SellerMajorBusiness entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsM(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setR(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SellerMajorBusiness entity, long rowId) {
        // Because C is INTEGER PRIMARY KEY, the SQLite row id is the key. An entity inserted with
        // C null that gets row id 12 now has C = 12.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SellerMajorBusiness entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getC();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Allows this DAO to set fields on the entity, as updateKeyAfterInsert does with C.
        return true;
    }
    
}
