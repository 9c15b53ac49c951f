/*
 * Hashes a string with MD5 from the Java security provider and prints the 16 digest bytes as hex.
 */
package com.belreno.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	/** Lower-case hex MD5 of the UTF-8 bytes. */
	public static String md52(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			// %02x pads each byte to two digits, so the result is always 32 chars.
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
