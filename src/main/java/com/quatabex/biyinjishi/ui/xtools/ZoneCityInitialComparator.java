/*
 * Orders cities by the upper-cased first getNF() character alone, giving the letter grouping that
 * CityLocationAdapter's headers rely on.
 */
package com.quatabex.biyinjishi.ui.xtools;

import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.Comparator;

class ZoneCityInitialComparator implements Comparator {

	final CityLocationActivity activity;

	ZoneCityInitialComparator(CityLocationActivity activity) {
		this.activity = activity;
	}

	public int compareInitials(ZoneCitySelect left, ZoneCitySelect right) {
		// Equal initials return 0, leaving their order to the sort, and an empty getNF() throws
		// StringIndexOutOfBoundsException.
		return left.getNF().substring(0, 1).toUpperCase()
				.compareTo(right.getNF().substring(0, 1).toUpperCase());
	}

	@Override
	public int compare(Object o, Object t1) {
		return compareInitials((ZoneCitySelect) o, (ZoneCitySelect) t1);
	}
}
