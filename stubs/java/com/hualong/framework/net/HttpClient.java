package com.hualong.framework.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

/** Replacement of the framework's async HTTP client (outside code): hands on to android-async-http. */
public class HttpClient {
	private static final AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, AsyncHttpResponseHandler handler) {
		client.get(url, handler);
	}
}
