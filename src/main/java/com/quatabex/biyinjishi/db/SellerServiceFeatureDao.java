/*
 * Persists SellerServiceFeature objects in the SELLER_SERVICE_FEATURE table, with integer key C
 * and text columns N, R and FC. AbstractDao drives the flow: bindValues copies fields into a
 * prepared statement, readKey and the two readEntity overloads read a cursor row from a given
 * offset, and updateKeyAfterInsert puts the row id SQLite assigned into C. Positions 0 to 3 tie
 * together the CREATE TABLE columns, the bind indexes 1 to 4, the cursor offsets and
 * SellerServiceFeatureDao$Properties.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.SellerServiceFeature;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SELLER_SERVICE_FEATURE".
*/
public class SellerServiceFeatureDao extends AbstractDao<SellerServiceFeature, Long> {

    public static final String TABLENAME = "SELLER_SERVICE_FEATURE";


    public SellerServiceFeatureDao(DaoConfig config) {
        super(config);
    }
    
    public SellerServiceFeatureDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Applied to the table and the index alike; with ifNotExists false, a schema that already
        // exists makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // C as INTEGER PRIMARY KEY is SQLite's row id, so inserting with C NULL gets an id picked
        // by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SELLER_SERVICE_FEATURE\" (" +
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"R\" TEXT," + // 2: R
                "\"FC\" TEXT);"); // 3: FC
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SELLER_SERVICE_FEATURE_C" +
                " ON SELLER_SERVICE_FEATURE" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELLER_SERVICE_FEATURE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SellerServiceFeature entity) {
        // Clearing makes each null field skipped below bind as SQL NULL, not whatever a previous
        // entity left in the statement.
        stmt.clearBindings();
 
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
 
        // FC is the fourth column, bound at index 4 and read back from offset + 3.
        String FC = entity.getFC();
        if (FC != null) {
            stmt.bindString(4, FC);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SellerServiceFeature readEntity(Cursor cursor, int offset) {
        // With offset 0, C, N, R and FC come from columns 0 to 3 in that order, which must match
        // the constructor's parameters.
        SellerServiceFeature entity = new SellerServiceFeature(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // R
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // FC
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SellerServiceFeature entity, int offset) {
        // Overwrites all four fields of an existing object, including C, using the same offsets as
        // the constructing overload.
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setR(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SellerServiceFeature entity, long rowId) {
        // If SQLite gives the new row id 3, the entity's C becomes 3 and 3 is returned.
        entity.setC(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SellerServiceFeature entity) {
        // A null entity yields a null key.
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
