package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity BaseProductFeatureTemp.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class BaseProductFeatureTempDao$Properties {
    /**
     * Ordinals follow the column order in createTable; only C is the primary key.
     */
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property N = new Property(1, String.class, "N", false, "N");
}
