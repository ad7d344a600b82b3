/*
 * Fetches the hourly forecast on its own thread and posts it to the screen's handler as a
 * MSG_HOURLY message.
 */
package com.mirito.yzrb.ui;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.WeatherApi;

/** Fetches the hourly forecast and hands it to the screen's handler. */
class HourlyWeatherThread extends Thread {
	final WeatherHourly activity;

	HourlyWeatherThread(WeatherHourly activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			activity.handler.obtainMessage(HourlyWeatherHandler.MSG_HOURLY, WeatherApi.getHourlyWeather()).sendToTarget();
		} catch (Exception e) {
			// A failure is only logged and no message is sent, so the screen keeps what it already
			// shows.
			Logger.error(activity.logTag, e.getMessage(), e);
		}
	}
}
