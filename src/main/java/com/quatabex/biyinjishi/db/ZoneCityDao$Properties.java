/*
 * Declares eleven greenDAO Property descriptors, ordinals 0 to 10, each tying a ZoneCity field and
 * Java type to its column; only C is flagged as primary key. ZoneCityDao binds and reads columns
 * at these ordinals, so the two must stay aligned. Lnt and Lat are Strings here, and PC_C and
 * PZP_C map to PC__C and PZP__C.
 */
package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ZoneCity.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ZoneCityDao$Properties {
    public static final Property C = new Property(0, Long.class, "C", true, "C");
    public static final Property N = new Property(1, String.class, "N", false, "N");
    public static final Property NF = new Property(2, String.class, "NF", false, "NF");
    public static final Property O = new Property(3, Integer.class, "O", false, "O");
    public static final Property PC_C = new Property(4, Long.class, "PC_C", false, "PC__C");
    public static final Property PZP_C = new Property(5, Long.class, "PZP_C", false, "PZP__C");
    public static final Property IsC = new Property(6, Integer.class, "IsC", false, "IS_C");
    public static final Property IsO = new Property(7, Integer.class, "IsO", false, "IS_O");
    public static final Property Lnt = new Property(8, String.class, "Lnt", false, "LNT");
    public static final Property Lat = new Property(9, String.class, "Lat", false, "LAT");
    public static final Property BZL = new Property(10, Integer.class, "BZL", false, "BZL");
}
