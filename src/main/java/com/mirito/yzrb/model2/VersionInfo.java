package com.mirito.yzrb.model2;

import java.io.Serializable;

public class VersionInfo implements Serializable , Comparable {

	private String major;
	private String minor;
	private String build;

	/**
	 * Compares only the major parts; minor and build never affect the result. A null argument
	 * yields 1, so this version ranks above it. A null or non-numeric major throws
	 * NumberFormatException.
	 */
	public int compareNumeric(VersionInfo versionInfo) {
		int flag = 0;
		if (versionInfo != null) {
			int major1 = Integer.parseInt(major);
			int major2 = Integer.parseInt(versionInfo.getMajor());

			if (major1 > major2) {
				flag = 1;
			} else if (major1 < major2) {
				flag = -1;
			}
		} else {
			flag = 1;
		}

		return flag;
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
		// Any argument that is not a VersionInfo throws ClassCastException.
		return compareNumeric((VersionInfo)another);
	}

}
