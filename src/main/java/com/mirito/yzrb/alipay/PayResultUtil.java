/*
 * Finds the first occurrence of key={ and reads up to the next }. Key memo in
 * "resultStatus={9000};memo={}" gives "", and a missing } gives null.
 */
package com.mirito.yzrb.alipay;

/** Reads key={value} out of a payment result, e.g. resultStatus={9000};memo={}. */
public class PayResultUtil {
	/** The value, or null when the key is absent. */
	public static String getValue(String key, String result) {
		String start = key + "={";
		int from = result.indexOf(start);
		if (from < 0) {
			return null;
		}
		from += start.length();
		int end = result.indexOf("}", from);
		return end < 0 ? null : result.substring(from, end);
	}
}
