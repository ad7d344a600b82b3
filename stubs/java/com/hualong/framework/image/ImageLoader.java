package com.hualong.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.hualong.framework.log.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement of the framework's image loader (outside code): fetches an image over HTTP on a
 * background thread, keeps it in memory by its key and calls back on the main thread.
 */
public class ImageLoader {
	private static final String TAG = "ImageLoader";
	private static final Map<String, Drawable> cache = new HashMap<String, Drawable>();
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);
	private static Context context;

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static void load(final String key, final String url, final ImageCallback callback) {
		final Handler handler = new Handler(Looper.getMainLooper());
		synchronized (cache) {
			final Drawable cached = cache.get(key);
			if (cached != null) {
				handler.post(new Runnable() {
					public void run() {
						callback.onImageLoaded(cached, key);
					}
				});
				return;
			}
		}
		executor.execute(new Runnable() {
			public void run() {
				final Drawable drawable = fetch(url);
				if (drawable != null) {
					synchronized (cache) {
						cache.put(key, drawable);
					}
				}
				handler.post(new Runnable() {
					public void run() {
						callback.onImageLoaded(drawable, key);
					}
				});
			}
		});
	}

	public static void loadImage(String key, String url, ImageCallback callback) {
		load(key, url, callback);
	}

	public static void loadImage(String url, ImageCallback callback) {
		load(url, url, callback);
	}

	public static void loadDrawable(String key, String url, ImageCallback callback) {
		load(key, url, callback);
	}

	public static void loadCachedImage(String key, String url, ImageCallback callback) {
		load(key, url, callback);
	}

	private static Drawable fetch(String url) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			byte[] data = out.toByteArray();
			Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap == null) {
				return null;
			}
			return context != null ? new BitmapDrawable(context.getResources(), bitmap) : new BitmapDrawable(bitmap);
		} catch (Exception e) {
			Logger.warn(TAG, "load failed: " + url, e);
			return null;
		}
	}
}
