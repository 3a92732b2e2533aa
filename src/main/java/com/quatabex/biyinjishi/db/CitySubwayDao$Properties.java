package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CitySubway.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CitySubwayDao$Properties {
    /**
     * The first argument is the column position and must match the order in createTable,
     * bindValues and readEntity. The last argument is the SQL column name. Only C is marked as the
     * primary key.
     */
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property N = new Property(1, String.class, "N", false, "N");
    public final static Property O = new Property(2, Integer.class, "O", false, "O");
    /**
     * The property name PC_C maps to column "PC__C", which has two underscores.
     */
    public final static Property PC_C = new Property(3, Long.class, "PC_C", false, "PC__C");
}
