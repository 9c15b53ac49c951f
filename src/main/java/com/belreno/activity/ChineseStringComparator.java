/*
 * Orders strings for sorting mixed Chinese and other text, comparing character by character.
 */
package com.belreno.activity;

import com.belreno.service.PinyinConverter;

public class ChineseStringComparator {
	
	// Compare two strings, based on pinyin comparing first, then original chars
	// Chinese characters rank after other characters
	public static int compareStrings(String one, String two) {
		PinyinConverter converter = PinyinConverter.getInstance();
		
		int len1 = one.length();
		int len2 = two.length();
		int lim = Math.min(len1, len2);
		char v1[] = one.toCharArray();
		char v2[] = two.toCharArray();

		int k = 0;
		// At the first differing position a Chinese character ranks after a non-Chinese one. Two
		// Chinese characters compare by pinyin, ignoring case. Equal or missing pinyin falls back
		// to a case-insensitive character difference. If every shared position ties, the shorter
		// string ranks first: "ab" before "abc" gives -1.
		while (k < lim) {
			char char1 = v1[k];
			char char2 = v2[k];
			
			boolean isChinese1 = PinyinConverter.isChineseChar(char1);
			boolean isChinese2 = PinyinConverter.isChineseChar(char2);
			if (isChinese1 != isChinese2) {
				return isChinese1 ? 1 : -1;
			}
			
			boolean isPinYin = false;
			int res = 0;
			if (isChinese1 && isChinese2) {
				String p1 = converter.getPinyin(char1);
				String p2 = converter.getPinyin(char2);
				if (p1 != null && p2 != null) {
					res = p1.compareToIgnoreCase(p2);
					isPinYin = (res == 0);
				} else {
					isPinYin = true;
				}
			} else {
				isPinYin = true;
			}
			
			if (isPinYin) {
				char c1 = Character.toUpperCase(char1);
				char c2 = Character.toUpperCase(char2);
				if (c1 != c2) {
					c1 = Character.toLowerCase(c1);
					c2 = Character.toLowerCase(c2);
					res = (int) (c1 - c2);
				}
			}
			
			if (res != 0) {
				return res;
			}
			
			k++;
		}
		
		return len1 - len2;
	}

}
