/*
 * Click handler shared by the three weather tabs and the back button; each tab id calls one
 * WeatherActivity method, and unknown ids do nothing.
 */
package com.mirito.yzrb.ui;

import android.view.View;

import com.mirito.yzrb.R;

/** The weather tabs and the back button. */
class WeatherTabClickListener implements View.OnClickListener {
	final WeatherActivity activity;

	WeatherTabClickListener(WeatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_day:
			activity.showDaily();
			break;
		case R.id.tab_hour:
			activity.showHourly();
			break;
		case R.id.tab_pm:
			activity.showPm25();
			break;
		case R.id.weather_back_btn:
			activity.finish();
			break;
		default:
			break;
		}
	}
}
