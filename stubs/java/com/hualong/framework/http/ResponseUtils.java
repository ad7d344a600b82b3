package com.hualong.framework.http;

import com.hualong.framework.log.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/** Replacement of the framework's response helper (outside code). */
public class ResponseUtils {
	/** The body as UTF-8 text, or null. */
	public static String getContent(HttpResponse response) {
		if (response == null || response.getEntity() == null) {
			return null;
		}
		try {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			Logger.warn("ResponseUtils", "read failed", e);
			return null;
		}
	}
}
