/*
 * Orders ZoneCitySelect items by the upper-cased first character of getNF, so "abc" sorts before
 * "Bcd". Items with the same initial compare as 0.
 */
package com.quatabex.biyinjishi.base;

import com.quatabex.biyinjishi.model.ZoneCitySelect;

import java.util.Comparator;

class ZoneCityComparator implements Comparator {

    final ZoneCityListTask owner;

    ZoneCityComparator(ZoneCityListTask owner) {
        this.owner = owner;
    }

    public int compareByInitial(ZoneCitySelect o1, ZoneCitySelect o2) {
        // An empty NF throws StringIndexOutOfBoundsException. ZoneCityListTask catches exceptions
        // thrown during the sort.
        String value1 = o1.getNF().substring(0, 1).toUpperCase();
        String value2 = o2.getNF().substring(0, 1).toUpperCase();

        return value1.compareTo(value2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByInitial((ZoneCitySelect) o1, (ZoneCitySelect) o2);
    }
}
