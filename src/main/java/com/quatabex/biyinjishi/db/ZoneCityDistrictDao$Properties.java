package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ZoneCityDistrict.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ZoneCityDistrictDao$Properties {
    /**
     * Ordinals must match the column order in createTable.
     */
    public static final Property C = new Property(0, Long.class, "C", true, "C");
    public static final Property N = new Property(1, String.class, "N", false, "N");
    public static final Property O = new Property(2, Integer.class, "O", false, "O");
    /**
     * Property PC_C maps to column PC__C.
     */
    public static final Property PC_C = new Property(3, Long.class, "PC_C", false, "PC__C");
}
