package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in of the ShareSDK share service (vendor code, served nowhere): no share leaves this
 * machine. A platform hands what it was given straight back to its listener as done.
 */
public class ShareSDK {
	/**
	 * Does nothing here; ShareSDK initializes its service.
	 */
	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
