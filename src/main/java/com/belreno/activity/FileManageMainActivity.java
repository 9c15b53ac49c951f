/*
 * Lists one folder at a time, keeping a FileEntry list in the same order as the rows so a row
 * position indexes records directly. Every change of folder, including the refresh after a delete,
 * goes through loadDirectory, which rebuilds both lists and the path label. Files go to
 * FileItemDialog, which calls sendFile, openFile or deleteFile back here; sendFile ends with
 * RESULT_OK, so only a caller that started the screen for a result gets the path.
 */
package com.belreno.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belreno.filemanager.model.FileEntry;
import com.belreno.mobile.R;
import com.belreno.ui.dialog.FileItemDialog;
import com.belreno.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File manager ("my folder", and the file picker of a chat, request 1003): browses folders; a file
 * opens FileItemDialog to send it back to the chat (filePath, fileName), open or delete it.
 */
public class FileManageMainActivity extends BaseActivity {

	// file kinds, as FileSearchItem shows them
	private static final int KIND_UNKNOWN = 0, KIND_FOLDER = 1, KIND_TEXT = 2, KIND_HTML = 3, KIND_MOVIE = 4,
			KIND_MUSIC = 5, KIND_PHOTO = 6, KIND_PACKAGE = 7, KIND_ZIP = 8;

	final Object lock = new Object();
	final Handler handler = new MessageHandler(this);
	final EditMode editMode = new EditMode();
	FileItemDialog fileDialog;
	FileEntry currentRecord;

	private final List<FileEntry> records = new ArrayList<FileEntry>();
	private String currentPath;
	private ArrayAdapter<String> adapter;
	private TextView pathView;

	/** Kind of a file from its lower-case extension (null when it has none); see FileSearchItem. */
	public static int getFileType(String extension, File file) {
		// Folders are checked first, so a directory named like photo.jpg still counts as a folder;
		// extensions are compared exactly, so an upper-case JPG falls through to unknown.
		if (file.isDirectory()) {
			return KIND_FOLDER;
		}
		if (extension == null) {
			return KIND_UNKNOWN;
		}
		if (extension.equals("txt")) {
			return KIND_TEXT;
		}
		if (extension.equals("htm") || extension.equals("html")) {
			return KIND_HTML;
		}
		if (extension.equals("mp4") || extension.equals("3gp") || extension.equals("avi") || extension.equals("rmvb")) {
			return KIND_MOVIE;
		}
		if (extension.equals("mp3") || extension.equals("amr") || extension.equals("wav") || extension.equals("wma")) {
			return KIND_MUSIC;
		}
		if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png") || extension.equals("gif")
				|| extension.equals("bmp")) {
			return KIND_PHOTO;
		}
		if (extension.equals("apk")) {
			return KIND_PACKAGE;
		}
		if (extension.equals("zip") || extension.equals("rar")) {
			return KIND_ZIP;
		}
		return KIND_UNKNOWN;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filemanage_main);
		pathView = (TextView) findViewById(R.id.file_current_path);
		findViewById(R.id.file_parent_dir).setOnClickListener(new ParentDirClickListener(this));
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = (ListView) findViewById(R.id.file_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new FileItemClickListener(this));
		fileDialog = new FileItemDialog(this);

		// Opens in the app's folder of received files ("my folder"); the parent button leads on to the rest.
		currentPath = FileUtils.resolvePath(FileUtils.FILE_DIR);
		// isDirectory is false both when the path is missing and when it is a plain file, so
		// either case starts at external storage instead.
		if (!new File(currentPath).isDirectory()) {
			currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		loadDirectory(currentPath, true);
	}

	final List<FileEntry> getRecords() {
		return records;
	}

	final String getCurrentPath() {
		return currentPath;
	}

	final void setCurrentPath(String path) {
		currentPath = path;
	}

	/** Shows the folder at path, newest first when sorted is set. */
	final void loadDirectory(String path, boolean sorted) {
		records.clear();
		adapter.clear();
		// listFiles returns null for a missing or unreadable folder; the lists then stay empty and
		// only the path label changes.
		File[] files = new File(path).listFiles();
		if (files != null) {
			for (File file : files) {
				records.add(new FileEntry(file));
			}
		}
		if (sorted) {
			// Sorting comes before the rows are added so adapter rows keep the same order as
			// records, which row positions index.
			Collections.sort(records, new DescendingEntryComparator(this));
		}
		for (FileEntry entry : records) {
			// Entries with the downloaded flag set get a trailing slash, e.g. docs shows as docs/.
			adapter.add(entry.downloaded ? entry.fileName + "/" : entry.fileName);
		}
		pathView.setText(path);
	}

	/** A folder row was tapped (message 16 from DelayedMessageTask): open it. */
	final void updateProgress(int position) {
		// Positions outside the list, such as a late message after a reload shrank it, are
		// ignored.
		if (position >= 0 && position < records.size()) {
			currentPath = records.get(position).fileDetail;
			loadDirectory(currentPath, true);
		}
	}

	/** Deletes the file at path (FileItemDialog); a plain name is still an app-private file. */
	@Override
	public boolean deleteFile(String path) {
		// A path with no slash, e.g. notes.txt, goes to Context.deleteFile and the list is not
		// reloaded; a path like /sdcard/a.txt is deleted directly and the current folder reloads
		// even when the delete failed.
		if (path.indexOf('/') < 0) {
			return super.deleteFile(path);
		}
		boolean deleted = new File(path).delete();
		loadDirectory(currentPath, true);
		return deleted;
	}

	public void sendFile(String path, String name, String mimeType) {
		Intent result = new Intent();
		result.putExtra("filePath", path);
		result.putExtra("fileName", name);
		setResult(RESULT_OK, result);
		finish();
	}

	public void openFile(String path, String mimeType) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
		// With no app able to view the type, nothing starts and nothing is shown, instead of the
		// ActivityNotFoundException startActivity would throw.
		if (intent.resolveActivity(getPackageManager()) != null) {
			startActivity(intent);
		}
	}

	/** Edit mode (several files at once); while it is on, taps do not open files. */
	static final class EditMode {
		private boolean enabled;

		boolean isEnabled() {
			return enabled;
		}
	}
}
