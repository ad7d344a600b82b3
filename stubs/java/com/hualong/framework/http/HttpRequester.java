package com.hualong.framework.http;

import com.hualong.framework.log.Logger;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/** Replacement of the framework's HTTP requester (outside code): Apache HttpClient, null when the request fails. */
public class HttpRequester {
	private static final String TAG = "HttpRequester";

	private static HttpResponse execute(HttpUriRequest request) {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		try {
			return new DefaultHttpClient(params).execute(request);
		} catch (Exception e) {
			Logger.warn(TAG, "request failed: " + request.getURI(), e);
			return null;
		}
	}

	public static HttpResponse executeGet(String url) {
		return execute(new HttpGet(url));
	}

	public static HttpResponse executePost(String url, Header[] headers, HttpEntity body) {
		HttpPost post = new HttpPost(url);
		post.setHeaders(headers);
		post.setEntity(body);
		return execute(post);
	}

	/** The text of a small file, or null when it cannot be had. */
	public static String getLastUpdateUrlString(String url) {
		HttpResponse response = executeGet(url);
		if (response == null || response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			return null;
		}
		return ResponseUtils.getContent(response);
	}
}
