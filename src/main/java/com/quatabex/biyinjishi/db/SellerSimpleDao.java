/*
 * Maps SellerSimple objects to rows of the SELLER_SIMPLE table for greenDAO's AbstractDao, which
 * calls these hooks when it inserts, updates, loads and keys entities. createTable and dropTable
 * manage the schema. bindValues writes an entity's 25 fields into a prepared statement by column
 * position, and the two readEntity methods read them back from a cursor in the same order. S_C is
 * the key: getKey and readKey read it, and updateKeyAfterInsert stores the row id SQLite assigned.
 * The column list in createTable, the bind indexes and the cursor offsets must stay in one order,
 * because changing one without the others shifts every value after it.
 */
package com.quatabex.biyinjishi.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.quatabex.biyinjishi.model.SellerSimple;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SELLER_SIMPLE": the sellers the user has browsed, newest I_Time first.
*/
public class SellerSimpleDao extends AbstractDao<SellerSimple, Long> {

    /**
     * Table name for queries built by hand; it must match the quoted name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "SELLER_SIMPLE";

    public SellerSimpleDao(DaoConfig config) {
        super(config);
    }
    
    public SellerSimpleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // S_C is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so a row
        // inserted with S_C null gets the next id. The column order here fixes the 1-based bind
        // indexes and the 0-based cursor offsets used below.
        db.execSQL("CREATE TABLE " + constraint + "\"SELLER_SIMPLE\" (" + //
                "\"S__C\" INTEGER PRIMARY KEY ," + // 0: S_C
                "\"I__TIME\" INTEGER," + // 1: I_Time
                "\"S__P\" INTEGER," + // 2: S_P
                "\"S__V\" INTEGER," + // 3: S_V
                "\"S__SN\" TEXT," + // 4: S_SN
                "\"S__BH\" TEXT," + // 5: S_BH
                "\"S__LOGO\" TEXT," + // 6: S_Logo
                "\"S__SFS\" TEXT," + // 7: S_SFs
                "\"S__SPS\" TEXT," + // 8: S_SPs
                "\"S__MBS\" TEXT," + // 9: S_MBs
                "\"O__H\" INTEGER," + // 10: O_H
                "\"O__R\" INTEGER," + // 11: O_R
                "\"O__S\" INTEGER," + // 12: O_S
                "\"Z__CITY_NAME\" TEXT," + // 13: Z_CityName
                "\"Z__DIS\" TEXT," + // 14: Z_Dis
                "\"Z__CBD\" TEXT," + // 15: Z_CBD
                "\"Z__ADD\" TEXT," + // 16: Z_Add
                "\"L__LNG\" REAL," + // 17: L_Lng
                "\"L__LAT\" REAL," + // 18: L_Lat
                "\"P__CS\" REAL," + // 19: P_CS
                "\"P__CT\" INTEGER," + // 20: P_CT
                "\"P__CGP\" INTEGER," + // 21: P_CGP
                "\"BEST_CODE\" INTEGER," + // 22: BestCode
                "\"BEST_TITLE\" TEXT," + // 23: BestTitle
                "\"BEST_IMAGE\" TEXT);"); // 24: BestImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is a no-op; without it, SQLite
        // raises an error for the missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SELLER_SIMPLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SellerSimple entity) {
        // Clears the values left on this reused statement by the previous entity, so any field
        // skipped below because it is null goes in as SQL NULL rather than as an old value.
        stmt.clearBindings();
 
        // Each bind index is the cursor offset plus one; for example, S_C is parameter 1 and
        // column 0. A null S_C is left unbound so that SQLite assigns the key on insert.
        Long sC = entity.getS_C();
        if (sC != null) {
            stmt.bindLong(1, sC);
        }
 
        Long iTime = entity.getI_Time();
        if (iTime != null) {
            stmt.bindLong(2, iTime);
        }
 
        Long sP = entity.getS_P();
        if (sP != null) {
            stmt.bindLong(3, sP);
        }
 
        Integer sV = entity.getS_V();
        if (sV != null) {
            // Integer fields are widened to long for bindLong and are read back with getInt, so
            // their values stay within int range.
            stmt.bindLong(4, sV);
        }
 
        String sSN = entity.getS_SN();
        if (sSN != null) {
            stmt.bindString(5, sSN);
        }
 
        String sBH = entity.getS_BH();
        if (sBH != null) {
            stmt.bindString(6, sBH);
        }
 
        String sLogo = entity.getS_Logo();
        if (sLogo != null) {
            stmt.bindString(7, sLogo);
        }
 
        String sSFs = entity.getS_SFs();
        if (sSFs != null) {
            stmt.bindString(8, sSFs);
        }
 
        String sSPs = entity.getS_SPs();
        if (sSPs != null) {
            stmt.bindString(9, sSPs);
        }
 
        String sMBs = entity.getS_MBs();
        if (sMBs != null) {
            stmt.bindString(10, sMBs);
        }
 
        Integer oH = entity.getO_H();
        if (oH != null) {
            stmt.bindLong(11, oH);
        }
 
        Integer oR = entity.getO_R();
        if (oR != null) {
            stmt.bindLong(12, oR);
        }
 
        Integer oS = entity.getO_S();
        if (oS != null) {
            stmt.bindLong(13, oS);
        }
 
        String zCityName = entity.getZ_CityName();
        if (zCityName != null) {
            stmt.bindString(14, zCityName);
        }
 
        String zDis = entity.getZ_Dis();
        if (zDis != null) {
            stmt.bindString(15, zDis);
        }
 
        String zCBD = entity.getZ_CBD();
        if (zCBD != null) {
            stmt.bindString(16, zCBD);
        }
 
        String zAdd = entity.getZ_Add();
        if (zAdd != null) {
            stmt.bindString(17, zAdd);
        }
 
        Double lLng = entity.getL_Lng();
        if (lLng != null) {
            stmt.bindDouble(18, lLng);
        }
 
        Double lLat = entity.getL_Lat();
        if (lLat != null) {
            stmt.bindDouble(19, lLat);
        }
 
        Double pCS = entity.getP_CS();
        if (pCS != null) {
            stmt.bindDouble(20, pCS);
        }
 
        Integer pCT = entity.getP_CT();
        if (pCT != null) {
            stmt.bindLong(21, pCT);
        }
 
        Integer pCGP = entity.getP_CGP();
        if (pCGP != null) {
            stmt.bindLong(22, pCGP);
        }
 
        Integer bestCode = entity.getBestCode();
        if (bestCode != null) {
            stmt.bindLong(23, bestCode);
        }
 
        String bestTitle = entity.getBestTitle();
        if (bestTitle != null) {
            stmt.bindString(24, bestTitle);
        }
 
        String bestImage = entity.getBestImage();
        if (bestImage != null) {
            // BestImage is the last of 25 parameters, which match the 25 columns of createTable in
            // order.
            stmt.bindString(25, bestImage);
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that SellerSimple objects are not read-only.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SellerSimple entity) {
        // A null entity yields a null key instead of a NullPointerException. An entity whose S_C
        // is still null, such as one not yet inserted, also yields null.
        if(entity != null) {
            return entity.getS_C();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected Long updateKeyAfterInsert(SellerSimple entity, long rowId) {
        // Writes the SQLite row id back into S_C so the object in memory carries the key its new
        // row got; for example, an entity inserted with S_C null whose row got id 42 leaves here
        // with S_C 42.
        entity.setS_C(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public SellerSimple readEntity(Cursor cursor, int offset) {
        // Builds a new SellerSimple from the columns starting at offset. The offset is nonzero
        // when the cursor holds other columns first; with offset 3, S_C is read from column 3 and
        // BestImage from column 27. A NULL column becomes a null field rather than 0 or an empty
        // string, and the arguments follow column order 0 to 24.
        SellerSimple entity = new SellerSimple( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // S_C
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // I_Time
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // S_P
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // S_V
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // S_SN
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // S_BH
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // S_Logo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // S_SFs
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // S_SPs
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // S_MBs
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // O_H
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // O_R
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // O_S
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Z_CityName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Z_Dis
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Z_CBD
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Z_Add
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // L_Lng
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // L_Lat
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // P_CS
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // P_CT
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // P_CGP
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // BestCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // BestTitle
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // BestImage
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SellerSimple entity, int offset) {
        // Overwrites every field of an existing entity from the cursor and sets a field to null
        // where its column is NULL, so nothing from the object's earlier state survives.
        entity.setS_C(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setI_Time(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setS_P(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setS_V(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setS_SN(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setS_BH(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setS_Logo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setS_SFs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setS_SPs(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setS_MBs(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setO_H(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setO_R(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setO_S(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setZ_CityName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZ_Dis(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZ_CBD(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZ_Add(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setL_Lng(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setL_Lat(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setP_CS(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setP_CT(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setP_CGP(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setBestCode(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setBestTitle(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setBestImage(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, so the key can be had without building the whole
        // entity; a NULL column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
