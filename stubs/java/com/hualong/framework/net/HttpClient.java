package com.hualong.framework.net;

import android.os.Handler;
import android.os.Looper;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Replacement of the framework's async HTTP client (outside code): hands on to android-async-http. */
public class HttpClient {
	/**
	 * Handlers whose answer is on its way: once a request has ended, android-async-http holds its
	 * handler only weakly, so a garbage collection before the caller's looper handles the answer
	 * would lose it.
	 */
	private static final Set<AsyncHttpResponseHandler> pending =
			Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

	/** A client per request, so no pooled connection that the server has closed is reused. */
	public static void get(String url, final AsyncHttpResponseHandler handler) {
		pending.add(handler);
		final Handler caller = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
		AsyncHttpClient client = new AsyncHttpClient();
		client.setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
				new SynchronousQueue<Runnable>()) {
			@Override
			protected void afterExecute(Runnable request, Throwable error) {
				// Queued behind the answer's messages, so the handler is let go once they are handled.
				caller.post(new Runnable() {
					public void run() {
						pending.remove(handler);
					}
				});
			}
		});
		client.get(url, handler);
	}
}
