/*
 * Declares eleven greenDAO Property descriptors, ordinals 0 to 10, pairing each ZoneCityCBD field
 * and Java type with its column; only C passes true as primary key. These ordinals are the
 * positions ZoneCityCBDDao binds and reads, so both files must change together. Fields with one
 * underscore map to columns with two, e.g. PC_C to PC__C.
 */
package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ZoneCityCBD.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ZoneCityCBDDao$Properties {
    public static final Property C = new Property(0, Long.class, "C", true, "C");
    public static final Property N = new Property(1, String.class, "N", false, "N");
    public static final Property NF = new Property(2, String.class, "NF", false, "NF");
    public static final Property PC_C = new Property(3, Long.class, "PC_C", false, "PC__C");
    public static final Property PD_A = new Property(4, Long.class, "PD_A", false, "PD__A");
    public static final Property PD_B = new Property(5, Long.class, "PD_B", false, "PD__B");
    public static final Property PD_C = new Property(6, Long.class, "PD_C", false, "PD__C");
    public static final Property IsH = new Property(7, Integer.class, "IsH", false, "IS_H");
    public static final Property O = new Property(8, Integer.class, "O", false, "O");
    public static final Property Lng = new Property(9, Double.class, "Lng", false, "LNG");
    public static final Property Lat = new Property(10, Double.class, "Lat", false, "LAT");
}
