/*
 * List adapter that reads WeatherPm25's pm25List each time it is asked, so replacing that list and
 * calling notifyDataSetChanged, as Pm25LoadTask does, is enough to redraw. Each row fills three
 * texts from one WeatherForecast.
 */
package com.mirito.yzrb.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.WeatherForecast;

/** One row per AQI reading: when, AQI with its quality, and PM2.5. */
class Pm25Adapter extends BaseAdapter {
	final WeatherPm25 activity;

	Pm25Adapter(WeatherPm25 activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list reads as empty.
		return activity.pm25List != null ? activity.pm25List.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.pm25List.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as is; all three texts are overwritten below, so nothing
			// from its old item shows.
			convertView = LayoutInflater.from(activity).inflate(R.layout.weather_row, parent, false);
		}
		WeatherForecast aqi = (WeatherForecast) getItem(position);
		// With no time the row shows the date alone; for an AQI of 85 with quality "Good" the main
		// line reads "AQI 85  Good", with two spaces.
		String when = aqi.getDate() + (aqi.getTime() != null ? " " + aqi.getTime() : "");
		((TextView) convertView.findViewById(R.id.row_when)).setText(when);
		((TextView) convertView.findViewById(R.id.row_main)).setText("AQI " + aqi.getAqi() + "  " + aqi.getQuality());
		((TextView) convertView.findViewById(R.id.row_detail)).setText("PM2.5 " + aqi.getPm25());
		return convertView;
	}
}
