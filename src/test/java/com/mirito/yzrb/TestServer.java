/*
 * Gives each test its own temporary content folder served by a MirrorServer. It offers chained
 * writers for files, a builder for article rows and a wait on the main looper.
 */
package com.mirito.yzrb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.MirrorServer;

/** A content folder that a test writes, served by the stand-in server. */
public class TestServer {
	public final File root;
	public final MirrorServer server;

	public TestServer() throws IOException {
		root = Files.createTempDirectory("content").toFile();
		server = MirrorServer.start(root);
	}

	public TestServer put(String path, String text) throws IOException {
		File f = new File(root, path);
		// Parent folders are created first, and an existing file is overwritten.
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return this;
	}

	/** A copy of a sample file (a picture) under another path. */
	public TestServer copy(String samplePath, String path) throws IOException {
		File f = new File(root, path);
		f.getParentFile().mkdirs();
		// Samples are read from stubs/server/content, relative to the working directory.
		Files.copy(new File("stubs/server/content", samplePath).toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		return this;
	}

	public static String article(String id, String title, String more) {
		// The extra markup goes between Title and SpecialTopicID, which is always 0.
		return "<Article><ArticleID>" + id + "</ArticleID><Title>" + title + "</Title>" + more
				+ "<SpecialTopicID>0</SpecialTopicID></Article>";
	}

	/** Runs the main looper until the condition holds or fifteen seconds pass. */
	public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Idling runs callbacks already posted to the main looper, and the short real sleep
			// gives background threads time to post more. A timeout returns false rather than
			// throwing.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(20);
		}
		return false;
	}
}
