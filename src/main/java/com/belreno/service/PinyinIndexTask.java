/*
 * Second loading step: reads the pinyin_index resource, one decimal integer per line, into the
 * converter's pinyinIndex, then marks the converter initialized and notifies the ready listeners.
 */
package com.belreno.service;

import com.belreno.mobile.App;
import com.belreno.mobile.R;

import java.io.DataInputStream;
import java.io.IOException;

class PinyinIndexTask extends BackgroundTask {
	final PinyinConverter converter;
	PinyinIndexTask(PinyinConverter converter, String name) {
		super(name);
		this.converter = converter;
	}

	@Override
	public void performTask() {
		if (App.appContext == null) {
			return;
		}
		converter.logger.debug("start to build pinyin index");
		
		DataInputStream in = new DataInputStream(App.appContext.getResources().openRawResource(R.raw.pinyin_index));
		try {
			String line = in.readLine();
			Integer index;
			while (line != null) {
				// Line i becomes the entry for character firstChineseChar + i; a non-numeric line
				// throws NumberFormatException, which isn't caught here, so initialized stays
				// false.
				index = Integer.valueOf(line);
				converter.pinyinIndex.add(index);
				line = in.readLine();
			}
		} catch (IOException e) {
			converter.logger.error("IOException", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				converter.logger.error("pinyinIndexIn.close()", e);
			}
		}
		converter.logger.debug("end to build pinyin index");
		// Set before notifying, so listeners that call getPinyin see the loaded data.
		converter.initialized = true;
		converter.readyDispatcher.notifyListeners();
	}
}
