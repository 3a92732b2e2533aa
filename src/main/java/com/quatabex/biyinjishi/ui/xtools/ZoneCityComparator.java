/*
 * Orders cities only by the upper-cased first character of getNF(), which groups the list by
 * letter for the adapter's section headers.
 */
package com.quatabex.biyinjishi.ui.xtools;

import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.Comparator;

class ZoneCityComparator implements Comparator {

	final CityLocationActivity activity;

	ZoneCityComparator(CityLocationActivity activity) {
		this.activity = activity;
	}

	public int compareInitials(ZoneCitySelect left, ZoneCitySelect right) {
		// Cities that share an initial compare equal, and an empty getNF() throws
		// StringIndexOutOfBoundsException.
		return left.getNF().substring(0, 1).toUpperCase()
				.compareTo(right.getNF().substring(0, 1).toUpperCase());
	}

	@Override
	public int compare(Object o, Object t1) {
		return compareInitials((ZoneCitySelect) o, (ZoneCitySelect) t1);
	}
}
