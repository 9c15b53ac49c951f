/*
 * Holds file-browser state: two fixed root paths, one name slot and one path slot per root, and a
 * selectedIndex that starts at -1, outside the array range.
 */
package com.belreno.activity;

public class FileBrowseState {
	final FileManageMainActivity activity;
	
	public final String[] rootPaths;
	public int selectedIndex;
	
	public String[] subNames;
	public String[] subPaths;
	
	public FileBrowseState(FileManageMainActivity activity) {
		this.activity = activity;
		
		rootPaths = new String[] { "/", "/system" };
		subNames = new String[rootPaths.length];
		subPaths = new String[rootPaths.length];
		
		selectedIndex = -1;
	}
}
