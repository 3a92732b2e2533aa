/*
 * greenDAO column descriptors for the SellerSimple table, used to build QueryBuilder conditions
 * and to name columns. Each Property holds its ordinal, Java type, field name, primary-key flag
 * and column name; the column names double the underscore after each prefix. The ordinals run 0 to
 * 24 and must stay in step with the order in which the DAO reads and binds columns.
 */
package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SellerSimple.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class SellerSimpleDao$Properties {
    /**
     * S_C is the only property flagged as primary key (true) and is a Long.
     */
    public final static Property S_C = new Property(0, Long.class, "S_C", true, "S__C");
    /**
     * From here on, every property is a plain column with the primary-key flag false.
     */
    public final static Property I_Time = new Property(1, Long.class, "I_Time", false, "I__TIME");
    public final static Property S_P = new Property(2, Long.class, "S_P", false, "S__P");
    /**
     * The Integer columns can hold null, because boxed types are used throughout.
     */
    public final static Property S_V = new Property(3, Integer.class, "S_V", false, "S__V");
    public final static Property S_SN = new Property(4, String.class, "S_SN", false, "S__SN");
    public final static Property S_BH = new Property(5, String.class, "S_BH", false, "S__BH");
    public final static Property S_Logo = new Property(6, String.class, "S_Logo", false, "S__LOGO");
    public final static Property S_SFs = new Property(7, String.class, "S_SFs", false, "S__SFS");
    public final static Property S_SPs = new Property(8, String.class, "S_SPs", false, "S__SPS");
    public final static Property S_MBs = new Property(9, String.class, "S_MBs", false, "S__MBS");
    public final static Property O_H = new Property(10, Integer.class, "O_H", false, "O__H");
    public final static Property O_R = new Property(11, Integer.class, "O_R", false, "O__R");
    public final static Property O_S = new Property(12, Integer.class, "O_S", false, "O__S");
    /**
     * Multi-word field names get an underscore per word in the column, e.g. Z_CityName becomes
     * Z__CITY_NAME.
     */
    public final static Property Z_CityName = new Property(13, String.class, "Z_CityName", false, "Z__CITY_NAME");
    public final static Property Z_Dis = new Property(14, String.class, "Z_Dis", false, "Z__DIS");
    public final static Property Z_CBD = new Property(15, String.class, "Z_CBD", false, "Z__CBD");
    public final static Property Z_Add = new Property(16, String.class, "Z_Add", false, "Z__ADD");
    /**
     * Longitude and latitude are stored as Double, unlike the string coordinates passed to the
     * request methods.
     */
    public final static Property L_Lng = new Property(17, Double.class, "L_Lng", false, "L__LNG");
    public final static Property L_Lat = new Property(18, Double.class, "L_Lat", false, "L__LAT");
    public final static Property P_CS = new Property(19, Double.class, "P_CS", false, "P__CS");
    public final static Property P_CT = new Property(20, Integer.class, "P_CT", false, "P__CT");
    public final static Property P_CGP = new Property(21, Integer.class, "P_CGP", false, "P__CGP");
    /**
     * The Best fields have no prefix, so their column names have single underscores only.
     */
    public final static Property BestCode = new Property(22, Integer.class, "BestCode", false, "BEST_CODE");
    public final static Property BestTitle = new Property(23, String.class, "BestTitle", false, "BEST_TITLE");
    public final static Property BestImage = new Property(24, String.class, "BestImage", false, "BEST_IMAGE");
}
