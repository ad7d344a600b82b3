/*
 * Marks the daily-weather screen as loading and fetches the daily forecast in the background. It
 * then clears the flag and, if a list came back, stores it and re-renders the rows.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.WeatherApi;

import java.util.List;

/** Loads the daily forecast once and lays out its rows. */
class DayWeatherLoadTask extends AsyncTask<Void, Void, List> {
	final WeatherDaily activity;

	DayWeatherLoadTask(WeatherDaily activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Set on the main thread before the fetch starts.
		activity.loading = true;
	}

	@Override
	protected List doInBackground(Void... params) {
		try {
			return WeatherApi.getDailyWeather();
		} catch (Exception e) {
			Logger.error(activity.logTag, e.getMessage(), e);
			// Errors are logged and turned into null, which leaves the current list shown.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List days) {
		// Cleared whether or not the fetch worked.
		activity.loading = false;
		if (days != null) {
			activity.dailyList = days;
			activity.renderList();
		}
	}
}
