package com.hualong.framework;

import android.content.Context;

import java.io.File;

/** Replacement of the framework's configuration (outside code): the app context and the cache folder. */
public class FrameworkConfig {
	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	/** The app's cache folder, ending with a separator. */
	public static String getCachePath() {
		File dir = context.getCacheDir();
		dir.mkdirs();
		return dir.getPath() + File.separator;
	}
}
