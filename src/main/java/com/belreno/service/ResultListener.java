/*
 * Receives the VersionCheckResult that a version check produces.
 */
package com.belreno.service;

public interface ResultListener {
	public void onResult(VersionCheckResult versionInfo);
}
