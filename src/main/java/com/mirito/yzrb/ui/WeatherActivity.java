/*
 * Hosts three weather views (daily, hourly and PM2.5) as child activities inside one container,
 * and loads an ad on creation. The tab radio buttons and the back button share one
 * WeatherTabClickListener, which can reach the package-visible show methods. Each show method
 * builds an Intent for its activity class and passes it through showTab. onCreate ends with
 * showDaily, so the daily view is the one first displayed.
 */
package com.mirito.yzrb.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.ad.AdIdProvider;
import com.mirito.yzrb.ad.AdPosition;
import com.mirito.yzrb.ad.AdView;

public class WeatherActivity extends AppBaseActivity {
	private final String logTag = getClass().getSimpleName();
	private RelativeLayout tabContainer = null;
	private AdView adView = null;
	View.OnClickListener tabClickListener = new WeatherTabClickListener(this);

	final void showDaily() {
		Intent intent = new Intent(this, WeatherDaily.class);
		showTab("dayly", intent);
	}

	final void showHourly() {
		Intent intent = new Intent(this, WeatherHourly.class);
		showTab("hourly", intent);
	}

	/**
	 * startChildActivity returns the child's view under the given id. The container is cleared
	 * before adding it, so only one tab's view is present, stretched to fill the container.
	 */
	private void showTab(String id, Intent intent) {
		View view = startChildActivity(id, intent);
		tabContainer.removeAllViews();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		tabContainer.addView(view, params);
	}

	final void showPm25() {
		Intent intent = new Intent(this, WeatherPm25.class);
		showTab("pm", intent);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weather);
		tabContainer = (RelativeLayout) findViewById(R.id.weather_tab_container);
		adView = (AdView) findViewById(R.id.weather_adview);
		// The ad id is looked up with the "weather" key and the WEATHER position, and it must be
		// set before load runs.
		adView.setAdid(AdIdProvider.getAdId("weather", AdPosition.WEATHER));// 广告
		adView.load();
		RadioButton dailyBtn = (RadioButton) findViewById(R.id.tab_day);
		RadioButton hourlyBtn = (RadioButton) findViewById(R.id.tab_hour);
		RadioButton pm25Btn = (RadioButton) findViewById(R.id.tab_pm);
		hourlyBtn.setOnClickListener(tabClickListener);
		dailyBtn.setOnClickListener(tabClickListener);
		pm25Btn.setOnClickListener(tabClickListener);

		TextView titleView = (TextView) findViewById(R.id.weather_detail_title);
		titleView.setText(getResources().getString(R.string.weather_title));
		ImageButton backBtn = (ImageButton) findViewById(R.id.weather_back_btn);
		backBtn.setOnClickListener(tabClickListener);

		showDaily();
	}
}
