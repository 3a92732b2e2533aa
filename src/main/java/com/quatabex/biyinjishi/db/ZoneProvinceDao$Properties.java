package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ZoneProvince.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ZoneProvinceDao$Properties {
    /**
     * Ordinals 0 to 3 follow the CREATE TABLE order. C alone is the primary key.
     */
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property N = new Property(1, String.class, "N", false, "N");
    public final static Property R = new Property(2, String.class, "R", false, "R");
    public final static Property O = new Property(3, Integer.class, "O", false, "O");
}
