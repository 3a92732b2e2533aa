package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity BaseProduct.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class BaseProductDao$Properties {
    /**
     * Ordinals must match the column positions in createTable; true marks C as the primary key and
     * the last argument is the SQL column name.
     */
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property N = new Property(1, String.class, "N", false, "N");
    public final static Property O = new Property(2, Integer.class, "O", false, "O");
    public final static Property PPCC = new Property(3, Integer.class, "PPCC", false, "PPCC");
    /**
     * Property PPSCs maps to column PPSCS.
     */
    public final static Property PPSCs = new Property(4, String.class, "PPSCs", false, "PPSCS");
    public final static Property Unit = new Property(5, String.class, "Unit", false, "UNIT");
}
