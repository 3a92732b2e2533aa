/*
 * Lists the fourteen greenDAO Property descriptors of ZoneCitySelect, each giving an ordinal, Java
 * type, property name, primary-key flag and SQLite column name, which query builders use to name
 * columns. The ordinals must match the column order in ZoneCitySelectDao.createTable, its cursor
 * offsets and its 1-based bind positions (ordinal + 1).
 */
package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity ZoneCitySelect.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class ZoneCitySelectDao$Properties {
    /**
     * C is the only property flagged as primary key, matching the INTEGER PRIMARY KEY column of
     * the table.
     */
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property SD = new Property(1, String.class, "SD", false, "SD");
    public final static Property N = new Property(2, String.class, "N", false, "N");
    public final static Property NF = new Property(3, String.class, "NF", false, "NF");
    public final static Property O = new Property(4, Integer.class, "O", false, "O");
    /**
     * The column name doubles the underscore, so PC_C is stored as PC__C; raw SQL must use the
     * column name, not the property name.
     */
    public final static Property PC_C = new Property(5, Long.class, "PC_C", false, "PC__C");
    public final static Property PZP_C = new Property(6, Long.class, "PZP_C", false, "PZP__C");
    public final static Property PZP_N = new Property(7, String.class, "PZP_N", false, "PZP__N");
    public final static Property PZP_R = new Property(8, String.class, "PZP_R", false, "PZP__R");
    public final static Property IsC = new Property(9, Integer.class, "IsC", false, "IS_C");
    public final static Property IsH = new Property(10, Integer.class, "IsH", false, "IS_H");
    public final static Property Lnt = new Property(11, String.class, "Lnt", false, "LNT");
    public final static Property Lat = new Property(12, String.class, "Lat", false, "LAT");
    public final static Property BZL = new Property(13, Integer.class, "BZL", false, "BZL");
}
