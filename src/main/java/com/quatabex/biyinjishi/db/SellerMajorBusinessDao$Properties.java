package com.quatabex.biyinjishi.db;

import de.greenrobot.dao.Property;

/**
 * Properties of entity SellerMajorBusiness.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class SellerMajorBusinessDao$Properties {
	
		public final static Property C = new Property(0, Long.class, "C", true, "C");
		public final static Property N = new Property(1, String.class, "N", false, "N");
		/**
		 * Property IsM maps to column IS_M. Ordinals must equal the column positions in
		 * createTable.
		 */
		public final static Property IsM = new Property(2, Integer.class, "IsM", false, "IS_M");
		public final static Property R = new Property(3, String.class, "R", false, "R");
	
}
