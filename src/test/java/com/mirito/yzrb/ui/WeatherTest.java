/*
 * Opens the weather screen from its home entry and checks its daily, hourly and PM2.5 tabs against
 * seeded weather files. setUp builds three days, four hours, a realtime reading and AQI data.
 * openFromHome waits for the home entry to show the realtime reading before tapping it, then
 * builds WeatherActivity from the intent that tap started. Each tab's content is looked up through
 * inTab.
 */
package com.mirito.yzrb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirito.yzrb.R;
import com.mirito.yzrb.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Weather, from the home entry: daily, hourly and PM2.5 pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {
	TestServer content;

	@Before
	public void setUp() throws Exception {
		StringBuilder days = new StringBuilder("<W>");
		// Days run from 15 to 17, with lows of d-13 and highs of d-6.
		for (int d = 15; d <= 17; d++) {
			days.append("<WeatherNode><Date>2026-12-").append(d).append("</Date><TemperatureLow>").append(d - 13)
					.append("</TemperatureLow><TemperatureHigh>").append(d - 6).append("</TemperatureHigh><WeatherIcon>sunny</WeatherIcon>")
					.append("<Weather>晴</Weather><Wind>北风</Wind></WeatherNode>");
		}
		StringBuilder hours = new StringBuilder("<W>");
		// Hours 9 to 12 give four hourly rows.
		for (int h = 9; h <= 12; h++) {
			hours.append("<WeatherNode><Time>").append(h).append(":00</Time><Temperature>").append(h - 5)
					.append("</Temperature><Weather>多云</Weather></WeatherNode>");
		}
		// The realtime file feeds the home entry, so its condition and temperature become "阴 6℃".
		// The two daily AQI nodes plus the realtime one make the three PM2.5 rows. The icon named
		// in the daily nodes is served at its own path.
		content = new TestServer().put("weather_info/Weather_YANGZHOUSHI_Daily.xml", days.append("</W>").toString())
				.put("weather_info/Weather_YANGZHOUSHI_Hourly.xml", hours.append("</W>").toString())
				.put("weather_info/Weather_YANGZHOUSHI_Realtime.xml", "<W><WeatherNode><Temperature>6</Temperature><Weather>阴</Weather></WeatherNode></W>")
				.put("weather_info/AQI_YANGZHOUSHI_Daily.xml", "<A><AQINode><Date>2026-12-14</Date><AQI>68</AQI><PM25>45</PM25><Quality>良</Quality></AQINode>"
						+ "<AQINode><Date>2026-12-15</Date><AQI>52</AQI><PM25>33</PM25><Quality>良</Quality></AQINode></A>")
				.put("weather_info/AQI_YANGZHOUSHI_Realtime.xml", "<A><AQINode><Date>2026-12-15</Date><Time>10:00</Time><AQI>48</AQI><PM25>30</PM25><Quality>优</Quality></AQINode></A>")
				.copy("weather_info/WeatherIcons/sunny.png", "weather_info/WeatherIcons/sunny.png");
	}

	private static WeatherActivity openFromHome() throws Exception {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		NewsHomeFragment entries = (NewsHomeFragment) home.getSupportFragmentManager().getFragments().get(0);
		final TextView entry = (TextView) entries.getView().findViewById(R.id.home_weather);
		// Waits for the realtime reading, so the tap opens a screen whose data is already being
		// served.
		assertTrue(TestServer.waitFor(() -> "阴 6℃".equals(entry.getText().toString())));
		entry.performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();
	}

	@Test
	public void homeEntryShowsTodayAndOpensTheDailyForecast() throws Exception {
		final WeatherActivity weather = openFromHome();
		assertEquals("扬州天气", ((TextView) weather.findViewById(R.id.weather_detail_title)).getText().toString());
		final LinearLayout days = (LinearLayout) inTab(weather, R.id.daily_list);
		assertTrue(TestServer.waitFor(() -> days.getChildCount() == 3));
		TextView temperature = (TextView) days.getChildAt(0).findViewById(R.id.forecast_temperature);
		// First day: 15-13 gives the low of 2 and 15-6 gives the high of 9.
		assertEquals("温度: 2~9", temperature.getText().toString());
		assertTrue(((TextView) days.getChildAt(0).findViewById(R.id.forecast_date)).getText().toString().contains("12"));
		// The back button finishes the screen.
		weather.findViewById(R.id.weather_back_btn).performClick();
		assertTrue(weather.isFinishing());
	}

	/** A view of the shown tab: the hosted window is a namespace of its own. */
	static android.view.View inTab(WeatherActivity weather, int id) {
		return ((android.view.ViewGroup) weather.findViewById(R.id.weather_tab_container)).getChildAt(0).findViewById(id);
	}

	@Test
	public void hourlyAndPm25TabsListTheirRows() throws Exception {
		WeatherActivity weather = openFromHome();
		// Each tab click replaces the hosted view, so the list is looked up after the click.
		weather.findViewById(R.id.tab_hour).performClick();
		final ListView hours = (ListView) inTab(weather, R.id.hourly_weather_list);
		assertTrue(TestServer.waitFor(() -> hours.getAdapter().getCount() == 4));
		weather.findViewById(R.id.tab_pm).performClick();
		final ListView aqi = (ListView) inTab(weather, R.id.pm25_list);
		assertTrue(TestServer.waitFor(() -> aqi.getAdapter().getCount() == 3));
		// Row 0 is the realtime reading, AQI 48 with quality "优", ahead of the two daily rows.
		TextView now = (TextView) aqi.getAdapter().getView(0, null, aqi).findViewById(R.id.row_main);
		assertEquals("AQI 48  优", now.getText().toString());
	}
}
