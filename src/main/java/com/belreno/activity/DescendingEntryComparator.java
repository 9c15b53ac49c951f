/*
 * Orders FileEntry objects newest first by timestamp, for sorting lists typed as Object.
 */
package com.belreno.activity;

import com.belreno.filemanager.model.FileEntry;

import java.util.Comparator;

public class DescendingEntryComparator implements Comparator<Object> {
	final FileManageMainActivity activity;
	
	public DescendingEntryComparator(FileManageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments are cast, so anything that is not a FileEntry throws ClassCastException.
		return compareEntries((FileEntry) lhs, (FileEntry) rhs);
	}

	public int compareEntries(FileEntry lhs, FileEntry rhs) {
		// For example, timestamps 500 and 300 give -1, so the 500 entry sorts first; equal
		// timestamps give 0.
		return lhs.getTimestamp() > rhs.getTimestamp() ? -1 : lhs.getTimestamp() == rhs.getTimestamp() ? 0 : 1;
    }
}
