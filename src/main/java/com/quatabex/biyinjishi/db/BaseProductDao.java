/*
 * Maps BaseProduct objects to the six-column BASE_PRODUCT SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. bindValues writes C, N, O, PPCC, PPSCS
 * and UNIT into statement slots 1 to 6, and the readEntity methods and readKey read the same order
 * from a cursor at a given offset. The key C doubles as the SQLite row id, so updateKeyAfterInsert
 * copies the id returned by an insert into the entity. The column order in the SQL, the bind
 * slots, the cursor reads and the Properties ordinals must change together.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.BaseProduct;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "BASE_PRODUCT".
*/
public class BaseProductDao extends AbstractDao<BaseProduct, Long> {

    public static final String TABLENAME = "BASE_PRODUCT";

    public BaseProductDao(DaoConfig config) {
        super(config);
    }
    
    public BaseProductDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The prefix applies to both the table and the index, so true makes a repeated call a
        // no-op and false makes it fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes C the row id, so inserting with C NULL assigns the next id;
        // the other columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_PRODUCT\" (" +
                "\"C\" INTEGER PRIMARY KEY ," + // 0: C
                "\"N\" TEXT," + // 1: N
                "\"O\" INTEGER," + // 2: O
                "\"PPCC\" INTEGER," + // 3: PPCC
                "\"PPSCS\" TEXT," + // 4: PPSCs
                "\"UNIT\" TEXT);"); // 5: Unit
        db.execSQL("CREATE INDEX " + constraint + "IDX_BASE_PRODUCT_C ON BASE_PRODUCT" +
                " (\"C\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_PRODUCT\"";
        db.execSQL(sql);
    }
    
    @Override
    protected void bindValues(SQLiteStatement stmt, BaseProduct entity) {
        // Null fields are skipped rather than bound, so clearing keeps a reused statement from
        // keeping an earlier entity's values in those slots.
        stmt.clearBindings();
 
        Long productId = entity.getC();
        if (productId != null) {
            stmt.bindLong(1, productId);
        }
 
        String productName = entity.getN();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
 
        Integer sortOrder = entity.getO();
        if (sortOrder != null) {
            // O and PPCC are Integer fields sent through bindLong, the only integer binder on
            // SQLiteStatement.
            stmt.bindLong(3, sortOrder);
        }
 
        Integer parentCatalogCode = entity.getPPCC();
        if (parentCatalogCode != null) {
            stmt.bindLong(4, parentCatalogCode);
        }
 
        String parentSubCatalogCodes = entity.getPPSCs();
        if (parentSubCatalogCodes != null) {
            stmt.bindString(5, parentSubCatalogCodes);
        }
 
        String unit = entity.getUnit();
        if (unit != null) {
            // Slot numbers run one above the Property ordinals, so Unit, ordinal 5, binds to slot
            // 6, the sixth column in createTable.
            stmt.bindString(6, unit);
        }
    }

    @Override
    public Long getKey(BaseProduct entity) {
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
    public BaseProduct readEntity(Cursor cursor, int offset) {
        // Columns are read upward from offset, so with offset 2, C comes from column 2 and Unit
        // from column 7; a NULL column gives null instead of a typed default.
        BaseProduct entity = new BaseProduct(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // C
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // N
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // O
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // PPCC
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PPSCs
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // Unit
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseProduct entity, int offset) {
        entity.setC(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setN(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setO(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPPCC(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPPSCs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected Long updateKeyAfterInsert(BaseProduct entity, long rowId) {
        // The row id SQLite returns is the value of C, so storing it lets callers see the key
        // given to an entity inserted with C null.
        entity.setC(rowId);
        return rowId;
    }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
        
}
