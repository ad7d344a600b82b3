/*
 * Fetches weather and air-quality forecasts through UrlEncoder.encodeUrl, not the port-18009
 * variant the other API classes use, and builds icon paths. Realtime getters reduce a parsed list
 * to its first entry.
 */
package com.mirito.yzrb.api;

import com.hualong.framework.log.Logger;
import com.mirito.yzrb.model2.WeatherForecast;
import com.mirito.yzrb.parser.XmlParser;
import com.mirito.yzrb.util.UrlEncoder;

import java.util.List;

public class WeatherApi
{
	public static final String TAG = WeatherApi.class.getSimpleName();

	public static String getWeatherIconPath(final int size, final String iconname)
	{
		String icon = "";
		String sizeStr = "";
		// Only size 0 and 2 add a suffix; any other size leaves it empty, so (0, "sun") gives
		// "weather_info/WeatherIcons/sun_24.png" and (1, "sun") gives
		// "weather_info/WeatherIcons/sun.png".
		switch (size)
		{
		case 0:
			sizeStr = "_24";
			break;
		case 2:
			sizeStr = "_real";
			break;
		}
		icon = "weather_info/WeatherIcons/" + iconname + sizeStr + ".png";
		return icon;
	}

	public static List<WeatherForecast> getHourlyWeather()
	{
		final String url = UrlEncoder.encodeUrl("weather_info/Weather_YANGZHOUSHI_Hourly.xml");
		final List<WeatherForecast> list = XmlParser.parseWeather(url);
		return list;
	}

	public static List<WeatherForecast> getAqiDaily(final String identifier)
	{
		// identifier is inserted unchanged, so "X" requests weather_info/AQI_X_Daily.xml.
		final String url = UrlEncoder.encodeUrl("weather_info/AQI_" + identifier + "_Daily.xml");
		final List<WeatherForecast> list = XmlParser.parseAqi(url);
		return list;
	}

	public static WeatherForecast getRealtimeWeather()
	{
		WeatherForecast forecast = null;
		final String url = UrlEncoder.encodeUrl("weather_info/Weather_YANGZHOUSHI_Realtime.xml");
		Logger.info(TAG, "Weather URL: " + url);
		final List<WeatherForecast> list = XmlParser.parseWeather(url);
		// A null or empty parse result yields null, so callers must check before use.
		if (list != null && list.size() > 0)
		{
			forecast = list.get(0);
		}
		return forecast;
	}

	public static WeatherForecast getAqiRealtime(final String identifier)
	{
		WeatherForecast forecast = null;
		final String url = UrlEncoder.encodeUrl("weather_info/AQI_" + identifier + "_Realtime.xml");
		final List<WeatherForecast> list = XmlParser.parseAqi(url);
		// Same first-entry rule as getRealtimeWeather.
		if (list != null && list.size() != 0)
		{
			forecast = list.get(0);
		}
		return forecast;
	}

	public static List<WeatherForecast> getDailyWeather()
	{
		final String url = UrlEncoder.encodeUrl("weather_info/Weather_YANGZHOUSHI_Daily.xml");
		final List<WeatherForecast> list = XmlParser.parseWeather(url);
		return list;
	}

}
