package com.hualong.framework.log;

/** Replacement of the framework's second log helper (outside code): hands on to Logger. */
public class LogUtils {
	public static void debug(String tag, String msg) {
		Logger.debug(tag, msg);
	}

	public static void log(String tag, String msg, Throwable t) {
		Logger.error(tag, msg, t);
	}
}
