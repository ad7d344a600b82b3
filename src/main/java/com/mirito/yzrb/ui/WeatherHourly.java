/*
 * Lists hourly forecasts through HourlyWeatherAdapter. onResume starts a HourlyWeatherThread when
 * hourlyList is null and the network is available. The HourlyWeatherHandler is created in onCreate
 * on the main thread, so it exists before any thread is started. The package-visible list, adapter
 * and handler fields are reachable by those same-package helper classes.
 */
package com.mirito.yzrb.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.mirito.yzrb.MyApplication;
import com.mirito.yzrb.R;
import com.mirito.yzrb.adapter.HourlyWeatherAdapter;

import java.util.List;

public class WeatherHourly extends Activity {

	final String logTag = getClass().getSimpleName();
	private ListView listView = null;
	List hourlyList = null;
	HourlyWeatherAdapter hourlyAdapter = null;
	Handler handler = null;
	RelativeLayout container = null;
	LinearLayout contentContainer = null;

	private void loadHourly() {
		if (MyApplication.isNetworkAvailable()) {
			HourlyWeatherThread thread = new HourlyWeatherThread(this);
			thread.start();
		}
	}

	private void initHandler() {
		handler = new HourlyWeatherHandler(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather_hourly);
		container = (RelativeLayout) findViewById(R.id.container);
		contentContainer = (LinearLayout) findViewById(R.id.content_container);
		listView = (ListView) findViewById(R.id.hourly_weather_list);
		// A transparent cache color hint, so the list background shows through while scrolling.
		listView.setCacheColorHint(Color.TRANSPARENT);
		hourlyAdapter = new HourlyWeatherAdapter(this);
		listView.setAdapter(hourlyAdapter);
		// This must run before onResume starts the thread, so the handler field is already set
		// when the thread begins.
		initHandler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (hourlyList == null) {
			loadHourly();
		}
	}

}
