/*
 * Background task that builds WeatherPm25's AQI rows, the realtime reading for CITY first and then
 * the daily ones, and on success swaps them into the screen's list and redraws the adapter.
 */
package com.mirito.yzrb.ui;

import android.os.AsyncTask;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.api.WeatherApi;
import com.mirito.yzrb.model2.WeatherForecast;

import java.util.ArrayList;
import java.util.List;

/** The city's AQI now, then by day. */
class Pm25LoadTask extends AsyncTask<String, Void, List> {
	static final String CITY = "YANGZHOUSHI";
	final WeatherPm25 activity;

	Pm25LoadTask(WeatherPm25 activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		try {
			List rows = new ArrayList();
			WeatherForecast now = WeatherApi.getAqiRealtime(CITY);
			// A missing realtime reading is skipped, so the list then starts with the first day.
			if (now != null) {
				rows.add(now);
			}
			rows.addAll(WeatherApi.getAqiDaily(CITY));
			return rows;
		} catch (Exception e) {
			Logger.error(activity.logTag, e.getMessage(), e);
			// Any exception, including a failed daily call after a good realtime one, drops the
			// whole result; the screen keeps its old rows.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List rows) {
		if (rows != null) {
			activity.pm25List = rows;
			activity.pm25Adapter.notifyDataSetChanged();
		}
	}
}
