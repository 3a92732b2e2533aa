package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SellerQualificationType.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SellerQualificationTypeDao$Properties {
	
		/**
		 * Ordinals 0 to 2 must equal the column positions, and true marks C as the primary key.
		 */
		public final static Property C = new Property(0, Long.class, "C", true, "C");
		public final static Property N = new Property(1, String.class, "N", false, "N");
		public final static Property R = new Property(2, String.class, "R", false, "R");
	
}
