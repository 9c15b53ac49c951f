/*
 * Snapshot of one File taken at construction; later changes on disk are not reflected.
 */
package com.belreno.filemanager.model;

import java.io.File;

/**
 * One row of the file manager: a file or folder of the directory shown. fileDetail is its full
 * path; downloaded marks a row that opens in place (a folder) rather than through the file dialog.
 */
public class FileEntry {
	public final String fileName;
	public final String fileDetail;
	public final boolean downloaded;
	/**
	 * Milliseconds since the epoch, from lastModified, or 0 when the file does not exist.
	 */
	private final long timestamp;

	public FileEntry(File file) {
		fileName = file.getName();
		fileDetail = file.getAbsolutePath();
		downloaded = file.isDirectory();
		timestamp = file.lastModified();
	}

	public long getTimestamp() {
		return timestamp;
	}
}
