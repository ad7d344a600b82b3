package com.hualong.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Replacement of the framework's date helper (outside code). An empty pattern means yyyyMMdd. */
public class DateUtils {
	static final String DEFAULT_PATTERN = "yyyyMMdd";

	private static SimpleDateFormat formatOf(String pattern) {
		return new SimpleDateFormat(StringUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern);
	}

	public static String format(Date date, String pattern) {
		return date == null ? null : formatOf(pattern).format(date);
	}

	/** null when the text is not a date of the pattern. */
	public static Date parse(String text, String pattern) {
		if (text == null) {
			return null;
		}
		try {
			return formatOf(pattern).parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
