package com.hualong.framework.file;

/** Replacement of the framework's file-name helper (outside code): the text's last path part, without characters a file name cannot hold. */
public class FileNameUtil {
	public static String toFileName(String title) {
		String name = title.substring(title.lastIndexOf('/') + 1);
		return name.replaceAll("[\\\\/:*?\"<>|%\\s]", "_");
	}
}
