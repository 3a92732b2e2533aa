/*
 * Maps BaseProductCatalog objects to rows of the BASE_PRODUCT_CATALOG SQLite table through
 * greenDAO's AbstractDao, which calls these overrides when it inserts, updates and loads entities.
 * The static createTable and dropTable manage the schema. bindValues writes the seven fields into
 * a prepared statement, and the two readEntity methods and readKey read them back from a cursor
 * row. All of them rely on one column order, C, PCC, N, O, CTLS, MSLS, IS_SBP, which matches the
 * Properties ordinals, so adding or moving a column means changing every method together.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.BaseProductCatalog;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BASE_PRODUCT_CATALOG".
*/
public class BaseProductCatalogDao extends AbstractDao<BaseProductCatalog, Long> {

    public static final String TABLENAME = "BASE_PRODUCT_CATALOG";

    public BaseProductCatalogDao(DaoConfig config) {
        super(config);
    }
    
    public BaseProductCatalogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so calling with true on an existing
        // schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring C as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert with C left
        // NULL gets a fresh id; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_PRODUCT_CATALOG\" (" +
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"PCC\" INTEGER," + // 1: PCC
                "\"N\" TEXT," + // 2: N
                "\"O\" INTEGER," + // 3: O
                "\"CTLS\" TEXT," + // 4: CTLs
                "\"MSLS\" TEXT," + // 5: MSLs
                "\"IS_SBP\" INTEGER);"); // 6: IsSBP
        db.execSQL("CREATE INDEX " + constraint + "IDX_BASE_PRODUCT_CATALOG_C ON BASE_PRODUCT_CATALOG" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_PRODUCT_CATALOG\"";
        db.execSQL(sql);
    }
    
    @Override
    protected void bindValues(SQLiteStatement stmt, BaseProductCatalog entity) {
        // Clearing matters because the statement is reused: a null field is simply not bound, and
        // its slot must read as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long catalogId = entity.getC();
        if (catalogId != null) {
            stmt.bindLong(1, catalogId);
        }
 
        // Bind slots are 1-based, one above the Property ordinal: PCC has ordinal 1 and goes to
        // slot 2.
        Long parentCatalogId = entity.getPCC();
        if (parentCatalogId != null) {
            stmt.bindLong(2, parentCatalogId);
        }
 
        String catalogName = entity.getN();
        if (catalogName != null) {
            stmt.bindString(3, catalogName);
        }
 
        Integer sortOrder = entity.getO();
        if (sortOrder != null) {
            // SQLiteStatement has no int binder, so the Integer is widened to a long; IsSBP below
            // is handled the same way.
            stmt.bindLong(4, sortOrder);
        }
 
        String craftTagIds = entity.getCTLs();
        if (craftTagIds != null) {
            stmt.bindString(5, craftTagIds);
        }
 
        String makeStyleIds = entity.getMSLs();
        if (makeStyleIds != null) {
            stmt.bindString(6, makeStyleIds);
        }
 
        Integer isSubBrandProduct = entity.getIsSBP();
        if (isSubBrandProduct != null) {
            stmt.bindLong(7, isSubBrandProduct);
        }
    }

    @Override
    public Long getKey(BaseProductCatalog entity) {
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
    public BaseProductCatalog readEntity(Cursor cursor, int offset) {
        // Columns are read upward from offset, so with offset 3, C comes from column 3 and IsSBP
        // from column 9. Each isNull check turns SQL NULL into Java null rather than a typed
        // default.
        BaseProductCatalog entity = new BaseProductCatalog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // PCC
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // N
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // O
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CTLs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MSLs
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // IsSBP
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseProductCatalog entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPCC(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setO(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCTLs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMSLs(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSBP(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BaseProductCatalog entity, long rowId) {
        // Because C aliases the row id, the id SQLite returns is the key itself; writing it back
        // shows the caller the id given to an entity inserted with a null C.
        entity.setC(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
