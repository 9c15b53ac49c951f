/*
 * Looks up the first pinyin reading of a CJK character using two raw resources: a syllable table
 * and an index holding one packed entry per character. getInstance creates the singleton and
 * starts loading them. getPinyin returns null until the index task sets initialized and fires
 * readyDispatcher.
 */
package com.belreno.service;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PinyinConverter {

	private static int firstChineseChar = 0x4e00; // ‘一’
	private static int lastChineseChar = 0x9fbf;
	
	private static PinyinConverter instance = null;

	final Logger logger = LoggerFactory.getLogger("UTILS");

	boolean initialized = false;

	final List<String> pinyinTable = new ArrayList<String>();

	final List<Integer> pinyinIndex = new ArrayList<Integer>();
	
	public final ReadyEventDispatcher readyDispatcher = new ReadyEventDispatcher();

	private PinyinConverter() {
	}

	public static PinyinConverter getInstance() {
		if(instance != null){
			return instance;
		}
		synchronized (PinyinConverter.class) {
			if(instance != null){
				return instance;
			}
			instance = new PinyinConverter();
			// Runs after construction, so tableInitTask and indexInitTask, which field
			// initializers assign, already exist.
			instance.initialize();
			return instance;
		}
	}
	
	private void initialize(){
		tableInitTask.run();
	}
	
	/**
	 * Returns the first pinyin of a Chinese character, or null if unknown or not loaded yet.
	 */
	public String getPinyin(char ch) {
		if (!initialized) {
			return null;
		}
		if (ch >= firstChineseChar && ch <= lastChineseChar) {
			// each index entry packs several 10-bit table positions
			int index = (int) pinyinIndex.get(ch - firstChineseChar);
			int pos;
			// Each entry holds up to three 10-bit positions, lowest first, and zero or
			// out-of-range positions are skipped. Example: 7168 yields 0, which is skipped, then
			// 7, returning pinyinTable.get(7) when the table has more than seven lines.
			while (index != 0) {
				pos = index & 0x03FF;
				if (pos >= 1 && pos < pinyinTable.size()) {
					return pinyinTable.get(pos);
				}
				index >>= 10;
			}
		}
		return null;
	}

	public static boolean isChineseChar(char ch){
		return (firstChineseChar <= ch) && (ch <= lastChineseChar);
	}

	private BackgroundTask tableInitTask = new PinyinTableTask(this, "InitPinyinTable");

	BackgroundTask indexInitTask = new PinyinIndexTask(this, "InitPinyinIndex");


}
