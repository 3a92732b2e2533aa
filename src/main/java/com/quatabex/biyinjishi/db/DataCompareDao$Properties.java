/*
 * Describes each column of the DATA_COMPARE table for greenDAO. Each Property holds an ordinal, a
 * Java type, a property name, a primary-key flag and the SQL column name, and can be given to a
 * QueryBuilder to name a column.
 */
package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity DataCompare.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class DataCompareDao$Properties {
	
		/**
		 * Ordinal 0 is the only one flagged as primary key. Each ordinal equals the cursor offset
		 * that DataCompareDao reads and is one less than the statement index it binds, so moving a
		 * column means changing both places.
		 */
		public final static Property LastCompareVersion = new Property(0, Long.class, "LastCompareVersion", true, "LAST_COMPARE_VERSION");
		/**
		 * The column name must match the double-underscore spelling in createTable exactly,
		 * because queries built from this Property use this string.
		 */
		public final static Property PCD_ZoneProvince = new Property(1, Long.class, "PCD_ZoneProvince", false, "PCD__ZONE_PROVINCE");
		public final static Property PCD_ZoneCity = new Property(2, Long.class, "PCD_ZoneCity", false, "PCD__ZONE_CITY");
		public final static Property PCD_ZoneCityDistrict = new Property(3, Long.class, "PCD_ZoneCityDistrict", false, "PCD__ZONE_CITY_DISTRICT");
		public final static Property PCD_ZoneCityCBD = new Property(4, Long.class, "PCD_ZoneCityCBD", false, "PCD__ZONE_CITY_CBD");
		public final static Property PCD_CitySubway = new Property(5, Long.class, "PCD_CitySubway", false, "PCD__CITY_SUBWAY");
		public final static Property PCD_CitySubwayStation = new Property(6, Long.class, "PCD_CitySubwayStation", false, "PCD__CITY_SUBWAY_STATION");
		public final static Property PCD_SellerServiceFeature = new Property(7, Long.class, "PCD_SellerServiceFeature", false, "PCD__SELLER_SERVICE_FEATURE");
		public final static Property PCD_SellerServicePromise = new Property(8, Long.class, "PCD_SellerServicePromise", false, "PCD__SELLER_SERVICE_PROMISE");
		public final static Property PCD_SellerMajorBusiness = new Property(9, Long.class, "PCD_SellerMajorBusiness", false, "PCD__SELLER_MAJOR_BUSINESS");
		public final static Property PCD_SellerQualificationType = new Property(10, Long.class, "PCD_SellerQualificationType", false, "PCD__SELLER_QUALIFICATION_TYPE");
	
}
