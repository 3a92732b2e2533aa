package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SellerServiceFeature.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SellerServiceFeatureDao$Properties {
	
		public final static Property C = new Property(0, Long.class, "C", true, "C");
		public final static Property N = new Property(1, String.class, "N", false, "N");
		public final static Property R = new Property(2, String.class, "R", false, "R");
		/**
		 * Ordinal 3 matches FC's position after R in createTable; reordering either one breaks the
		 * mapping.
		 */
		public final static Property FC = new Property(3, String.class, "FC", false, "FC");
	
}
