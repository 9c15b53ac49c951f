/*
 * Orders strings with String.compareToIgnoreCase, so "b" sorts before "C";
 * MessageDao.digestReceivers uses it to put receiver ids in one fixed order before hashing.
 */
package com.belreno.model.cache;

import java.util.Comparator;

class CaseInsensitiveComparator implements Comparator<String> {
	final MessageDao dao;

	CaseInsensitiveComparator(MessageDao paramMessageDao) {
		this.dao = paramMessageDao;
	}

	@Override
	public int compare(String paramString1, String paramString2) {
		int i = compareNames(paramString1, paramString2);
		return i;
	}

	public int compareNames(String paramString1, String paramString2) {
		int i = paramString1.compareToIgnoreCase(paramString2);
		return i;
	}
}
