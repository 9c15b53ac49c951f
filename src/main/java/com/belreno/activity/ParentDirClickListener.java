/*
 * Moves the file browser to the parent of its current path and reloads that directory.
 */
package com.belreno.activity;

import android.view.View;

import java.io.File;

class ParentDirClickListener implements View.OnClickListener {
	final FileManageMainActivity activity;

	ParentDirClickListener(FileManageMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		File file = new File(activity.getCurrentPath());

		String parent = file.getParent();
		// A path with no parent, such as "/", goes to "/" instead of passing null on.
		if( parent == null ) {
			parent = "/";
		} else if( !parent.equals("/") ) {
			String[] segments = parent.split("/");
			int level = segments.length - 1;
		}
		
		activity.setCurrentPath(parent);
		activity.loadDirectory(parent, true);
	}
}
