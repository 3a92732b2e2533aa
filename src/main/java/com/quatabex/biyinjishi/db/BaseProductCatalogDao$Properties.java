/*
 * Describes the seven columns of the BASE_PRODUCT_CATALOG table for greenDAO queries. Each
 * Property records its ordinal, Java type, property name, primary-key flag and SQL column name,
 * and only C is marked as the primary key.
 */
package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity BaseProductCatalog.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class BaseProductCatalogDao$Properties {
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property PCC = new Property(1, Long.class, "PCC", false, "PCC");
    public final static Property N = new Property(2, String.class, "N", false, "N");
    public final static Property O = new Property(3, Integer.class, "O", false, "O");
    public final static Property CTLs = new Property(4, String.class, "CTLs", false, "CTLS");
    public final static Property MSLs = new Property(5, String.class, "MSLs", false, "MSLS");
    public final static Property IsSBP = new Property(6, Integer.class, "IsSBP", false, "IS_SBP");
}
