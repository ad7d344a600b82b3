/*
 * Shows WeatherForecast items in weather_row rows; the list arrives later through setItems, and
 * until then the adapter reports no rows.
 */
package com.mirito.yzrb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.model2.WeatherForecast;

import java.util.List;

/** One row per hour: time, weather, temperature and wind. */
public class HourlyWeatherAdapter extends BaseAdapter {
	private final Context context;
	private List items;

	public HourlyWeatherAdapter(Context context) {
		this.context = context;
	}

	public void setItems(List items) {
		// Only stores the reference; the caller must call notifyDataSetChanged for a list already
		// on screen to pick it up.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled completely, since all three texts are set on each bind.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.weather_row, parent, false);
		}
		// Items must be WeatherForecast; weather "晴" with temperature 12 gives "晴  12℃", with two
		// spaces before the number.
		WeatherForecast hour = (WeatherForecast) getItem(position);
		((TextView) convertView.findViewById(R.id.row_when)).setText(hour.getTime());
		((TextView) convertView.findViewById(R.id.row_main)).setText(hour.getWeather() + "  " + hour.getTemperature() + "℃");
		((TextView) convertView.findViewById(R.id.row_detail)).setText(hour.getWind());
		return convertView;
	}
}
