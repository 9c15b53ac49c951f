/*
 * First loading step: reads pinyin_table line by line into the converter's pinyinTable, then runs
 * the index task.
 */
package com.belreno.service;

import com.belreno.mobile.App;
import com.belreno.mobile.R;

import java.io.DataInputStream;
import java.io.IOException;

class PinyinTableTask extends BackgroundTask {
	final PinyinConverter converter;

	PinyinTableTask(PinyinConverter converter, String taskName) {
		super(taskName);
		this.converter = converter;
	}

	@Override
	public void performTask() {
		// Skips everything, including the index task, when the data is already loaded or no
		// application context exists.
		if (converter.initialized || App.appContext == null) {
			return;
		}
		DataInputStream in = new DataInputStream(App.appContext.getResources().openRawResource(R.raw.pinyin_table));
		try {
			String line = in.readLine();
			while (line != null) {
				// Line n is stored at position n; getPinyin never returns position 0.
				converter.pinyinTable.add(line);
				line = in.readLine();
			}
		} catch (IOException e) {
			converter.logger.error("IOException", e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				converter.logger.error("pinyinTableIn.close()", e);
			}
		}
		// Runs even after an IOException, using whatever lines were read.
		converter.indexInitTask.run();
	}
}
