/*
 * Checks external storage state and downloads a URL to a file there with an Apache HttpClient GET.
 * downloadFile needs writable storage and then calls executeGet. executeGet builds a fresh client
 * with fixed timeouts for every request. Both methods report failure through a false or null
 * result rather than an exception.
 */
package com.mirito.yzrb.net;

import android.os.Environment;

import com.hualong.framework.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP业务处理类
 */
public class HttpHelper {

	private static final String TAG = HttpHelper.class.getSimpleName();

	/**
	 * 执行次数少于3次时重试的处理对象
	 */
	private static HttpRequestRetryHandler retryThreeTimes = new RetryThreeHandler();
	/**
	 * 执行次数少于1次时重试的处理对象
	 */
	private static HttpRequestRetryHandler retryOnce = new RetryOnceHandler();

	/* Checks if external storage is available for read and write */
	public static boolean isExternalStorageWritable() {
		// When storage is not mounted, short-circuiting skips the read-only check, so each call
		// logs at most one warning.
		if (isExternalStorageAvailable() && !isExternalStorageReadOnly()) {
			return true;
		}
		return false;
	}

	/* Checks if external storage is mounted */
	public static boolean isExternalStorageAvailable() {
		boolean mExternalStorageAvailable = false;
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			mExternalStorageAvailable = true;
		} else {
			Logger.warn(TAG, "CAUTION: External storage is not available.");
		}
		return mExternalStorageAvailable;
	}

	public static boolean isExternalStorageReadOnly() {
		boolean mExternalStorageReadOnly = false;
		if (Environment.MEDIA_MOUNTED_READ_ONLY
				.equals(Environment.getExternalStorageState())) {
			Logger.warn(TAG, "CAUTION: External storage is read-only.");
			mExternalStorageReadOnly = true;
		}
		return mExternalStorageReadOnly;
	}

	public static boolean downloadFile(String url, String dir, String name) {
		boolean success = false;
		if (isExternalStorageWritable()) {
			// A null dir or name returns false before any request is made.
			if (dir == null || name == null) {
				return success;
			}
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				HttpResponse response = executeGet(url);
				if (response != null) {
					int status = response.getStatusLine().getStatusCode();
					// Any status other than 200, or a missing entity, leaves success false without
					// creating a file.
					if (status == HttpStatus.SC_OK) {
						HttpEntity entity = response.getEntity();
						if (entity != null) {
							long contentSize = entity.getContentLength();

							File targetDir = new File(dir);
							if (!targetDir.exists()) {
								targetDir.mkdirs();
							}
							// dir and name are joined with no separator, so dir must end with one,
							// e.g. "/sdcard/app/" + "a.png"; an existing file at that path is
							// overwritten.
							File targetFile = new File(dir + name);
							fos = new FileOutputStream(targetFile);
							is = entity.getContent();
							byte[] buffer = new byte[1024];
							int count = -1;
							int total = 0;
							while ((count = is.read(buffer)) != -1) {
								fos.write(buffer, 0, count);
								fos.flush();
								total += count;
							}
							// Set only after the whole body is copied; an exception mid-copy is
							// logged and leaves false, and the partly written file stays on disk.
							success = true;
						}
					}
				}
			} catch (Exception e) {
				Logger.e(TAG, e.getMessage(), e);
			} finally {
				// Both streams are closed here whether the copy succeeded or not.
				try {
					if (is != null) {
						is.close();
					}
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					Logger.e(TAG, e.getMessage(), e);
				}
			}
		}
		return success;
	}

	/**
	 * 创建单个HTTP客户端，该类封装了HTTP的请求
	 */
	private static DefaultHttpClient createHttpClient() {
		// A new client is created for each request, so no connections or cookies are shared
		// between calls.
		HttpParams params = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(params, 3000);
		// Set the default socket timeout (SO_TIMEOUT) in milliseconds which is
		// the timeout for
		// waiting for data.
		HttpConnectionParams.setSoTimeout(params, 30000);

		DefaultHttpClient httpClient = new DefaultHttpClient(params);

		return httpClient;
	}

	/**
	 * 执行一个HTTP GET请求
	 * 
	 * @param urlString
	 *            请求的URLString
	 */
	public static HttpResponse executeGet(String urlString) {
		HttpResponse response = null;
		try {
			DefaultHttpClient httpClient = createHttpClient();
			HttpGet httpGet = new HttpGet(urlString);
			// Any exception, including a timeout, is logged and leaves response null, so callers
			// must check it before reading.
			response = httpClient.execute(httpGet);
		} catch (Exception e) {
			Logger.e(TAG, e.getMessage(), e);
		}
		return response;
	}

}
