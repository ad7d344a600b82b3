/*
 * Comparator behind ArticleListFragment's grouped-article map.
 */
package com.mirito.yzrb.ui.fm;

import java.util.Comparator;

/**
 * Orders strings in descending order.
 */
class ReverseStringComparator implements Comparator {
	public int compareReversed(String a, String b) {
		return b.compareTo(a);
	}

	/**
	 * "a" against "b" gives "b".compareTo("a"), which is positive, so "b" sorts first. Non-String
	 * arguments fail the cast.
	 */
	public int compare(Object a, Object b) {
		return compareReversed((String) a, (String) b);
	}
}
