/*
 * Receives the hourly forecast from HourlyWeatherThread and, on the thread whose looper it uses,
 * stores the list and refreshes the hourly adapter.
 */
package com.mirito.yzrb.ui;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/** Shows the hourly forecast on the main thread. */
class HourlyWeatherHandler extends Handler {
	/**
	 * The what code for the forecast list, shared with HourlyWeatherThread.
	 */
	static final int MSG_HOURLY = 1;
	final WeatherHourly activity;

	HourlyWeatherHandler(WeatherHourly activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other codes and a null list are ignored, so the previous rows stay.
		if (msg.what == MSG_HOURLY && msg.obj != null) {
			activity.hourlyList = (List) msg.obj;
			activity.hourlyAdapter.setItems(activity.hourlyList);
			activity.hourlyAdapter.notifyDataSetChanged();
		}
	}
}
