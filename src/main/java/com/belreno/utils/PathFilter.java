/*
 * True for every path whose MIME type from AppUtils does not start with "image/".
 */
package com.belreno.utils;

/** Which local files the photo pager leaves out: those that are not images. */
public class PathFilter {
	public static boolean isExcluded(String path) {
		return !AppUtils.getMimeType(path).startsWith("image/");
	}
}
