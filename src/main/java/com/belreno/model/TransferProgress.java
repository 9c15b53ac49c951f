/*
 * Progress, total, label, error code and start time of a transfer. Each accessor locks the
 * instance, but reading getProgress then getTotal takes two separate locks, so another thread can
 * update between them.
 */
package com.belreno.model;

public class TransferProgress {
	private int progress = 0;
	private int total = 0;
	private String label = "";
	private int errorCode = 0;
	private long startTime = 0;

	public synchronized int getProgress() {
		return progress;
	}

	public synchronized void setProgress(int progress) {
		this.progress = progress;
	}

	public synchronized int getTotal() {
		return total;
	}

	public synchronized void setTotal(int total) {
		this.total = total;
	}

	public synchronized String getLabel() {
		return label;
	}

	public synchronized void setLabel(String label) {
		this.label = label;
	}

	public synchronized void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public synchronized void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
