/*
 * Starts PushService from any context, as BootReceiver does; an exception raised while doing so is
 * logged under this class's tag rather than reaching the caller.
 */
package com.mirito.yzrb.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.hualong.framework.log.Logger;

public class PushServiceStarter {
	private static final String TAG = PushServiceStarter.class.getSimpleName();

	public static void startPushService(Context context) {
		try {

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);

			boolean startOnBoot = true;
			Logger.debug("BootReceiver", "PushService switch: " + startOnBoot);

			if (startOnBoot) {
				Logger.debug(TAG, "--------startPushService-------");
				Intent i = new Intent(context, PushService.class);
				// Starting a service that is already running only delivers another onStartCommand,
				// which goes through its five-minute limit.
				context.startService(i);
			}

		} catch (Exception e) {
			Logger.error(TAG, e.getMessage(), e);
		}
	}

}
