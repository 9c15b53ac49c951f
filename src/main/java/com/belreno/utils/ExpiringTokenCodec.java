/*
 * Builds and reads tokens made of a 13-digit zero-padded millisecond start time, '-', a lifetime
 * in seconds, one space, then the content. prefixWithTime writes the prefix from the current
 * clock, and stripTimePrefix returns everything after the first space. isExpired splits the prefix
 * with splitToken and compares start plus lifetime against the clock. Strings without a valid
 * prefix pass through stripTimePrefix unchanged and are never reported as expired.
 */
package com.belreno.utils;

/**
 * 
 * <h4>About codec of expiring token.</h4>
 *
 */
class ExpiringTokenCodec {

	static boolean isExpired(String token) {
		return isExpired(token.getBytes());
	}

	private static boolean isExpired(byte[] token) {
		String[] tokenParts = ExpiringTokenCodec.splitToken(token);
		if (tokenParts == null || tokenParts.length != 2) {
			// No recognisable prefix counts as not expired.
			return false;
		}
		String starter = tokenParts[0];
		while (starter.startsWith("0")) {
			starter = starter.substring(1, starter.length());
		}
		try {
			long tokenStartTime = Long.valueOf(starter);
			long secondLong = Long.valueOf(tokenParts[1]);
			// Example: start 1000 ms with a lifetime of 5 s expires once the clock passes 6000 ms.
			if (System.currentTimeMillis() > tokenStartTime + secondLong * 1000) {
				return true;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			// 令牌不能解析时视为过期
			return true;
		}
		return false;
	}
	
	static String prefixWithTime(int seconds, String content) {
		return timestampPrefix(seconds) + content;
	}

	static String stripTimePrefix(String content) {
		if (content != null) {
			if (hasTimePrefix(content.getBytes())) {
				return content.substring(content.indexOf(' ') + 1, content.length());
			} else {
				return content;
			}
		} else {
			return content;
		}
	}

	private static boolean hasTimePrefix(byte[] token) {
		// A valid prefix needs more than 15 bytes, '-' at index 13, and its first space after
		// index 14, so the lifetime has at least one digit.
		return token != null && token.length > 15 && token[13] == '-' && indexOfChar(token, ' ') > 14;
	}

	private static String[] splitToken(byte[] token) {
		if (hasTimePrefix(token)) {
			String startTime = new String(copyRange(token, 0, 13));
			String duration = new String(copyRange(token, 14, indexOfChar(token, ' ')));
			return new String[] { startTime, duration };
		} else {
			return null;
		}
	}

	private static int indexOfChar(byte[] source, char c) {
		int result = -1;
		for (int i = 0; i < source.length; i++) {
			if (source[i] == c) {
				result = i;
				break;
			}
		}
		return result;
	}

	private static byte[] copyRange(byte[] source, int start, int end) {
		int spaceRegion = end - start;
		if (spaceRegion >= 0) {
			byte[] result = new byte[spaceRegion];
			// The copy length is capped so a range that runs past the array leaves zero bytes at
			// the end instead of throwing.
			System.arraycopy(source, start, result, 0, Math.min(source.length - start, spaceRegion));
			return result;
		} else {
			throw new IllegalArgumentException(start + " > " + end);
		}
	}

	/** Fixed 13 chars */
	private static String timestampPrefix(int duration) {
		String timestamp = System.currentTimeMillis() + "";
		// 13 char => 1362650137461
		while (timestamp.length() < 13) {
			timestamp = "0" + timestamp;
		}
		timestamp += "-" + duration + " ";
		return timestamp;
	}
}
