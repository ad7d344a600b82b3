package com.hualong.framework;

/** Replacement of the framework's app configuration (outside code): a release build. */
public class AppConfig {
	public static boolean isDebug() {
		return false;
	}
}
