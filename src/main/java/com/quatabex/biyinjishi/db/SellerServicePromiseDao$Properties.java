package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SellerServicePromise.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class SellerServicePromiseDao$Properties {
    /**
     * Ordinals are column positions and must follow the order in createTable. Only C is flagged as
     * the primary key.
     */
    public static final Property C = new Property(0, Long.class, "C", true, "C");
    public static final Property N = new Property(1, String.class, "N", false, "N");
    public static final Property R = new Property(2, String.class, "R", false, "R");
    public static final Property FC = new Property(3, String.class, "FC", false, "FC");
}
