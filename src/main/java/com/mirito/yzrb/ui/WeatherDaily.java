/*
 * Shows daily forecasts, inflating one daily_weather view per WeatherForecast in dailyList into
 * listContainer. onResume starts DayWeatherLoadTask only while dailyList is null. renderList needs
 * dailyList to be non-null, and it rebuilds every entry through bindDayView, which fills the texts
 * and starts a cached icon load.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hualong.framework.image.ImageLoader;
import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.api.WeatherApi;
import com.mirito.yzrb.model2.WeatherForecast;
import com.mirito.yzrb.util.ImageDateUtils;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class WeatherDaily extends Activity {
	final String logTag = getClass().getSimpleName();
	List dailyList = null;
	RelativeLayout container = null;
	LinearLayout listContainer = null;
	boolean loading = false;

	private void loadData() {
		// A load starts only when the network is available and the loading flag is false.
		if (MyApplication.isNetworkAvailable() && !loading) {
			new DayWeatherLoadTask(this).execute();
		}
	}

	private void bindDayView(View view, WeatherForecast weatherForecast) {
		ImageView imageView = (ImageView) view.findViewById(R.id.day_pic);
		TextView dateView = (TextView) view.findViewById(R.id.forecast_date);
		TextView windView = (TextView) view.findViewById(R.id.forecast_wind);
		TextView temperatureTextView = (TextView) view.findViewById(R.id.forecast_temperature);
		TextView weatherTextView = (TextView) view.findViewById(R.id.forecast_weather);

		dateView.setText(ImageDateUtils.toChineseDate(weatherForecast.getDate()));
		// Each line is a string resource label plus the value. For example, temperatureFrom 3 and
		// temperatureTo 10 give "label: 3~10".
		windView.setText(getString(R.string.weather_wind) + ": " + weatherForecast.getWind());
		temperatureTextView.setText(getString(R.string.weather_temperature) + ": "
				+ weatherForecast.getTemperatureFrom() + "~" + weatherForecast.getTemperatureTo());
		weatherTextView.setText(getString(R.string.weather_weather) + ": " + weatherForecast.getWeather());

		String icon = WeatherApi.getWeatherIconPath(1, weatherForecast.getIconCode());
		// The icon loads asynchronously, keyed by the URL-encoded path; the callback is handed the
		// ImageView that should receive the image.
		ImageLoader.loadCachedImage(icon, UrlEncoder.encodeUrl(icon), new DayWeatherImageCallback(this,imageView));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Weight 1 on every entry makes all days share the container space equally.
		params.weight = 1.0F;
		listContainer.addView(view, params);
	}

	final void renderList() {
		// The container is cleared first, so a second render replaces the entries rather than
		// appending duplicates.
		listContainer.removeAllViews();
		for (int i = 0; i < dailyList.size(); i++) {
			WeatherForecast weatherForecast = (WeatherForecast) dailyList.get(i);
			LayoutInflater inflater = LayoutInflater.from(this);
			// The view is inflated with a null root, so layout params are not taken from the XML
			// root; bindDayView supplies them when adding the view.
			View view = inflater.inflate(R.layout.daily_weather, null);
			ImageView imageView = (ImageView) view.findViewById(R.id.day_pic);
			imageView.setTag("ICONi");
			bindDayView(view, weatherForecast);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather_daily);
		container = (RelativeLayout) findViewById(R.id.container);
		listContainer = (LinearLayout) findViewById(R.id.daily_list);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (dailyList == null) {
			// Loads only while no data is held, so returning to this tab keeps the existing list.
			loadData();
		}
	}

}
