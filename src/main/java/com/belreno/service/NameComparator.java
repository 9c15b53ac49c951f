/*
 * Orders objects, cast to String, alphabetically ignoring case; a non-String argument throws
 * ClassCastException and a null one throws.
 */
package com.belreno.service;

import java.util.Comparator;

class NameComparator implements Comparator
{
	@Override
	public int compare(Object left, Object right)
	{
		String leftStr = (String) left;
		String rightStr = (String) right;
		return compareNames(leftStr, rightStr);
	}

	public int compareNames(String left, String right)
	{
		return left.compareToIgnoreCase(right);
	}
}
