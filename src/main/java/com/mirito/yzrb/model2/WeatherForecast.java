/*
 * Carries one weather or air-quality record as plain strings. A SAX handler fills it through the
 * setters as each child element closes, and the screens read it back through the getters. Every
 * value stays text exactly as trimmed from the XML, so numbers such as the temperature or the AQI
 * are never checked or converted here. A record built by AqiParser gets only date, time, aqi, pm25
 * and quality, and every other field stays null. Being Serializable, a record can travel as an
 * Intent or Bundle extra.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

/**
 * 天气预报: one day, one hour or the realtime weather (WeatherParser), or one AQI row (AqiParser).
 */
public class WeatherForecast implements Serializable {
	private String date; // yyyy-MM-dd
	private String time;
	private String timeStamp;
	private String temperature;
	/**
	 * Lowest temperature; read back through getTemperatureFrom, not through a getter of the
	 * matching name.
	 */
	private String temperatureLow;
	/**
	 * Highest temperature; read back through getTemperatureTo.
	 */
	private String temperatureHigh;
	private String weather;
	private String weatherIcon;
	private String moonPhase;
	private String wind;
	private String cityName;
	/**
	 * Set by AqiParser from the AQI, PM25 and Quality elements of an AQINode.
	 */
	private String aqi;
	private String pm25;
	private String quality;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTemperature() {
		return temperature;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	/** 最低温度 */
	public String getTemperatureFrom() {
		return temperatureLow;
	}

	public void setTemperatureLow(String temperatureLow) {
		this.temperatureLow = temperatureLow;
	}

	/** 最高温度 */
	public String getTemperatureTo() {
		return temperatureHigh;
	}

	public void setTemperatureHigh(String temperatureHigh) {
		this.temperatureHigh = temperatureHigh;
	}

	public String getWeather() {
		return weather;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}

	/** 天气图标名, weather_info/WeatherIcons/ 下的文件名 */
	public String getIconCode() {
		return weatherIcon;
	}

	public void setWeatherIcon(String weatherIcon) {
		this.weatherIcon = weatherIcon;
	}

	public void setMoonPhase(String moonPhase) {
		this.moonPhase = moonPhase;
	}

	public String getWind() {
		return wind;
	}

	public void setWind(String wind) {
		this.wind = wind;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAqi() {
		return aqi;
	}

	public void setAqi(String aqi) {
		this.aqi = aqi;
	}

	public String getPm25() {
		return pm25;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}
}
