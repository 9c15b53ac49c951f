/*
 * Mutable version fields that VersionCheckTask fills; verCode stays 0 until set.
 */
package com.belreno.service;

final class VersionInfo {
	public String verName;
	public int verCode;
	public String apkName;
	public String downUrl;

	final VersionCheckTask owner;

	VersionInfo(VersionCheckTask owner) {
		this.owner = owner;
	}
}
