package com.belreno.utils;

import java.util.HashMap;

/**
 * Sensitive-words management utility.
 *
 */
public class WordMasker {
	/**
	 * Maps each registered word to a run of asterisks of the same length. Keys match exactly, case
	 * included.
	 */
	private HashMap<String, String> wordMap = new HashMap<String, String>();
	/**
	 * Length of the longest registered word. It caps the substring lengths that mask tries.
	 */
	private int maxLength;

	/**
	 * Computes whether the supplied string is either null or empty.
	 *
	 * @param str String
	 * @return boolean
	 */
	public static boolean isEmpty(String str) {
		return (str == null || str.length() <= 0);
	}

	/**
	 * Computes whether two strings are equal ignoring case.
	 *
	 * @param str1 String
	 * @param str2 String
	 * @return boolean
	 */
	public static boolean equalsIgnoreCase(String str1, String str2) {
		return compareStrings(str1, str2, true);
	}

	/**
	 * Computes whether two strings are equal paying attention to case.
	 *
	 * @param str1 String
	 * @param str2 String
	 * @return boolean
	 */
	public static boolean equalsCaseSensitive(String str1, String str2) {
		return compareStrings(str1, str2, false);
	}

	private static boolean compareStrings(String str1, String str2,
                                          boolean ignoreCase) {
		if (str1 == null || str2 == null) {
			// Two nulls count as equal. A single null never equals a non-null string.
			return (str1 == str2);
		}
		return (ignoreCase ? str1.equalsIgnoreCase(str2) : str1.equals(str2));
	}

	private String createStars(int len) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < len; i++) {
			buf.append('*');
		}
		return buf.toString();
	}

	/**
	 * Cuts len characters out at start, so ("abcde", 1, 2) gives "ade". With a non-zero start and
	 * start + len past the end, str comes back unchanged.
	 */
	private String removeRange(String str, int start, int len) {
		if (start == 0) {
			str = str.substring(len);
		} else if (start + len < str.length()) {
			str = str.substring(0, start) + str.substring(start + len);
		} else if (start + len == str.length()) {
			str = str.substring(0, start);
		}
		return str;
	}

	private StringBuffer appendMasked(StringBuffer buf, String str, int start, String pattern) {
		if(start == 0){
			buf.append(str.substring(0,start));
		}
		buf.append(wordMap.get(pattern));
		return buf;
	}

	public void addWord(String word) {
		int len = word.length();
		String stars = createStars(len);
		// Adding a word again replaces its entry. maxLength only ever grows.
		wordMap.put(word, stars);
		if (len > maxLength) {
			maxLength = len;
		}
	}

	/**
	 * Strips the registered words from a String.
	 * 
	 * @param input String
	 * @return String
	 */
	public String mask(String input) {
		StringBuffer str = new StringBuffer();;
		String ss=input;
		// An empty input skips the loops and is returned as given.
		for (int start = 0; start < ss.length(); start++) {
			// From each start, lengths 1 up to maxLength are tried, so the shortest match at the
			// earliest position wins.
			for (int len = 1; len <= maxLength && len + start <= ss.length(); len++) {
				String pattern = ss.substring(start, start + len);
				int stringLen = pattern.length();
				if (wordMap.containsKey(pattern)) {
					str =appendMasked(str,ss,start,pattern);
					ss = removeRange(ss, start, stringLen);
					// The inner loop's increment turns this into start 0, length 1, so the
					// shortened string is rescanned from its beginning.
					start = len = 0;
				}
			}
		}
		str.append(ss);
		return ss;
	}
}
