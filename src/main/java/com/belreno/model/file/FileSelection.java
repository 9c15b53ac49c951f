/*
 * Holds a file-selection state: ChatRecord items, their positions and a base path. Null lists
 * become new empty lists, and a null base path falls back to a fixed storage root. Non-null lists
 * are kept by reference, and modified starts false.
 */
package com.belreno.model.file;

import com.belreno.model.file.ChatRecord;

import java.util.ArrayList;

/**
 * 文件管理选择
 * 
 */
public class FileSelection {
	public ArrayList<ChatRecord> items;
	public ArrayList<Integer> positions;
	public boolean modified;
	public String basePath;

	public FileSelection(ArrayList<ChatRecord> items, ArrayList<Integer> positions, String basePath) {
		if (items == null) {
			this.items = new ArrayList<ChatRecord>();
		} else {
			this.items = items;
		}

		if (positions == null) {
			this.positions = new ArrayList<Integer>();
		} else {
			this.positions = positions;
		}

		if (basePath == null) {
			this.basePath = "/sdcard";
		} else {
			this.basePath = basePath;
		}

		modified = false;
	}

}
