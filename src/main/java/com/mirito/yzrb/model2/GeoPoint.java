/*
 * Serializable location with a name, a timestamp, a precision value and coordinates stored as
 * whole millionths of a degree.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

/*****************************
 * 地理位置相关的信息
 */

public class GeoPoint implements Serializable {

	private String name ;
	private int latitudeMicro ;       //百万分之一度
	private int longitudeMicro ;
	private long timestamp ;
	private int precision;
	
	public String getName() {
		return name;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	public void setLatitudeMicro(int latitude) {
		this.latitudeMicro = latitude;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getLatitudeMicro() {
		return latitudeMicro;
	}


	
	public void setLongitudeMicro(int longitude) {
		this.longitudeMicro = longitude;
	}
	
	/**
	 * The cast to double before dividing keeps the fraction: 32394000 becomes 32.394, whereas int
	 * division would give 32.
	 */
	public double getLatitude() {
		return (double)latitudeMicro /1000000;
	}


	
	public void setPrecision(int precision) {
		this.precision = precision;
	}

	
	public int getLongitudeMicro() {
		return longitudeMicro;
	}
	
	public double getLongitude() {
		return (double)longitudeMicro /1000000;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * Same value as getLatitudeMicro; the E6 names are aliases for the millionth-degree integers.
	 */
	public int getLatitudeE6() {
		return getLatitudeMicro();
	}

	public int getLongitudeE6() {
		return getLongitudeMicro();
	}


	

}
