package com.hualong.framework.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/** Replacement of the framework's async HTTP client (outside code): hands on to android-async-http. */
public class HttpClient {
	/** A client per request, so no pooled connection that the server has closed is reused. */
	public static void get(String url, AsyncHttpResponseHandler handler) {
		new AsyncHttpClient().get(url, handler);
	}
}
