package com.hualong.framework.util;

import android.content.Context;

import com.hualong.framework.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Replacement of the framework's object file cache (outside code): one serialized object per key in the app's files. */
public class FileCacheUtils {
	private static File file(Context context, String key) {
		return new File(context.getFilesDir(), key);
	}

	/** The object kept under the key, or null when there is none or it cannot be read. */
	public static Object readObject(Context context, String key) {
		File f = file(context, key);
		if (!f.isFile()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
			return in.readObject();
		} catch (Exception e) {
			Logger.error("FileCacheUtils", "read " + key, e);
			return null;
		}
	}

	public static boolean writeObject(Context context, String key, Serializable object) {
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(context, key)))) {
			out.writeObject(object);
			return true;
		} catch (Exception e) {
			Logger.error("FileCacheUtils", "write " + key, e);
			return false;
		}
	}
}
