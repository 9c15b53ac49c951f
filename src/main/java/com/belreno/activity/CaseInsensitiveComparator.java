/*
 * Orders objects as strings ignoring case, so "apple" sorts before "Banana"; any non-String
 * argument throws ClassCastException and a null throws NullPointerException.
 */
package com.belreno.activity;

import java.util.Comparator;

final class CaseInsensitiveComparator implements Comparator {
	@Override
	public int compare(Object object1, Object object2) {
		return compareStrings((String) object1, (String) object2);
	}

	public int compareStrings(String s1, String s2) {
		return s1.compareToIgnoreCase(s2);
	}
}
