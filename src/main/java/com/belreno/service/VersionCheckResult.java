/*
 * Outcome of a version check: whether a newer build exists, the text to show, and the package name
 * and download address.
 */
package com.belreno.service;

public class VersionCheckResult {
	private String downloadUrl;
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	public String getApkName() {
		return apkName;
	}
	public void setApkName(String apkName) {
		this.apkName = apkName;
	}
	private String apkName;
	/**
	 * VersionCheckTask sets this to an empty string, and fills it with the version line and
	 * release notes only when newVersion is true.
	 */
	private String message;
	private boolean newVersion;
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public boolean isNewVersion() {
		return newVersion;
	}
	public void setNewVersion(boolean newVersion) {
		this.newVersion = newVersion;
	}
	
}
