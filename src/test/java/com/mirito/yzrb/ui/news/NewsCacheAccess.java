/*
 * Reads and seeds the reader's static per-paper newest-issue dates. put parses yyyyMMdd text to
 * midnight in the default time zone.
 */
package com.mirito.yzrb.ui.news;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Test access to the reader's newest-issue dates. */
public class NewsCacheAccess {
	public static Date lastUpdate(String code) {
		return (Date) NewsCache.lastUpdateTimes.get(code);
	}

	public static void put(String code, String yyyyMMdd) throws Exception {
		NewsCache.lastUpdateTimes.put(code, new SimpleDateFormat("yyyyMMdd").parse(yyyyMMdd));
	}
}
