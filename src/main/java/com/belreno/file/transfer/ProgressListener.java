/*
 * Single-method callback that a file transfer calls with its progress.
 */
package com.belreno.file.transfer;

/**
 * Receives the progress of a file transfer, in percent.
 */
public interface ProgressListener {
	void onProgress(int progress);
}
