package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CitySubwayStation.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class CitySubwayStationDao$Properties {
    /**
     * The first argument is the column position and must match the order in createTable,
     * bindValues and readEntity. The last argument is the SQL column name. Only C is marked as the
     * primary key.
     */
    public final static Property C = new Property(0, Long.class, "C", true, "C");
    public final static Property N = new Property(1, String.class, "N", false, "N");
    /**
     * The property name PW_C maps to column "PW__C", which has two underscores. Lng and Lat map to
     * upper-case column names.
     */
    public final static Property PW_C = new Property(2, Long.class, "PW_C", false, "PW__C");
    public final static Property O = new Property(3, Integer.class, "O", false, "O");
    public final static Property Lng = new Property(4, Double.class, "Lng", false, "LNG");
    public final static Property Lat = new Property(5, Double.class, "Lat", false, "LAT");
}
