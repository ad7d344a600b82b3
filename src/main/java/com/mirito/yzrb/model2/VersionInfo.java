/*
 * Serializable version made of major, minor and build strings, ordered through Comparable by its
 * major part alone.
 */
package com.mirito.yzrb.model2;

import java.io.Serializable;

public class VersionInfo implements Serializable , Comparable {

	private String major;
	private String minor;
	private String build;

	/**
	 * Parses both majors as ints, so "10" ranks above "2"; a null argument returns 1, and a
	 * non-numeric major throws NumberFormatException.
	 */
	public int compareNumeric(VersionInfo versionInfo) {
		int result = 0;
		if (versionInfo != null) {
			int ownMajor = Integer.parseInt(major);
			int otherMajor = Integer.parseInt(versionInfo.getMajor());

			if (ownMajor > otherMajor) {
				result = 1;
			} else if (ownMajor < otherMajor) {
				result = -1;
			}
		} else {
			result = 1;
		}

		return result;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getBuild() {
		return build;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public String getMinor() {
		return minor;
	}

	public void setMinor(String minor) {
		this.minor = minor;
	}

	@Override
	public int compareTo(Object another) {
		// A non-VersionInfo argument fails here with ClassCastException.
		return compareNumeric((VersionInfo)another);
	}

}
