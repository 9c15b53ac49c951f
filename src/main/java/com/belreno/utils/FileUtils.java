/*
 * Builds every app path by putting the external storage root in front of a fixed relative folder,
 * read at call time. initDirectories checks that storage is mounted and creates the folder tree;
 * the rest are standalone helpers for names, sizes, copying, image decoding, audio length and
 * rebuilding the org file.
 */
package com.belreno.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.belreno.mobile.R;
import com.belreno.mobile.protocol.PageInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The app's folders under external storage (the *_DIR values are relative to its root), the
 * per-user file and database names, and plain file helpers.
 */
public class FileUtils {
	public static final String APP_DIR = "/rtx/";
	public static final String IMAGE_DIR = APP_DIR + "image/";
	public static final String AUDIO_DIR = APP_DIR + "audio/";
	public static final String FILE_DIR = APP_DIR + "file/";
	public static final String DIR_TEMP = APP_DIR + "temp/";
	public static final String OTHER_DIR = APP_DIR + "other/";
	public static final String cacheDirPath = APP_DIR + "cache/";
	public static final String ORG_DIR = APP_DIR + "org/";

	/** FileInfo sort order (t_message.fileAction) and Message2 mode: sent or received. */
	public static final int MODE_SEND = 0, MODE_RECEIVE = 1;
	/** FileInfo type of a plain message. */
	public static final int MESSAGE_TYPE = 0;
	/** FileInfo flags: a group-chat file is uploaded and then replied, a single-chat file is sent first. */
	public static final int FLAG_UPLOAD = 1, FLAG_DOWNLOAD = 2, FLAG_GROUP_CHAT = FLAG_UPLOAD, FLAG_SINGLE_CHAT = FLAG_DOWNLOAD;
	public static final String GROUP_AUTHOR = "group", PRIVATE_AUTHOR = "personal";

	/** Storage root, or null while external storage is not mounted (set by initDirectories). */
	public static String basePath;

	public static String getBaseDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getRootPath() {
		return resolvePath(APP_DIR);
	}

	/** A path relative to the storage root, such as IMAGE_DIR + name or a bare name, made absolute. */
	public static String resolvePath(String relative) {
		// A slash is inserted only when the relative path lacks one: "a.txt" becomes root +
		// "/a.txt", and IMAGE_DIR becomes root + "/rtx/image/".
		return getBaseDir() + (relative.startsWith("/") ? "" : "/") + relative;
	}

	/** Like resolvePath, but adds "(n)" before the extension while the file exists. */
	public static String getUniquePath(String relative) {
		String path = resolvePath(relative);
		int dot = path.lastIndexOf('.');
		// A dot counts only after the last slash, so a name without an extension gets the suffix
		// at its end: "notes" becomes "notes(1)".
		if (dot <= path.lastIndexOf('/')) {
			dot = path.length();
		}
		String result = path;
		// Each try is built from the original path, not the last try: with "a.pdf" and "a(1).pdf"
		// taken, it returns "a(2).pdf".
		for (int n = 1; new File(result).exists(); n++) {
			result = path.substring(0, dot) + "(" + n + ")" + path.substring(dot);
		}
		return result;
	}

	public static boolean initDirectories() {
		basePath = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? getBaseDir() : null;
		// With storage unmounted, basePath becomes null and no folder is created.
		return basePath != null && createDirectories();
	}

	public static boolean createDirectories() {
		boolean ok = true;
		for (String d : new String[] { IMAGE_DIR, AUDIO_DIR, FILE_DIR, DIR_TEMP, OTHER_DIR, cacheDirPath, ORG_DIR }) {
			File f = new File(resolvePath(d));
			// &= keeps going after a failure so every folder gets a try; any failure makes the
			// result false.
			ok &= f.isDirectory() || f.mkdirs();
		}
		return ok;
	}

	/** The database of one type (ORG, GROUP, IM) of one user in one org, at a version (-1: none). */
	public static String getDbFileName(int orgId, String userName, String dbType, int dbVersion) {
		// Org 3, user "Admin", type "IM" and version 2 give "3_admin_IM_2.db"; version -1 gives
		// "3_admin_IM.db".
		return orgId + "_" + userName.toLowerCase(Locale.US) + "_" + dbType + (dbVersion < 0 ? "" : "_" + dbVersion) + ".db";
	}

	/** The user's org file of one version. */
	public static String getOrgFilePath(int rtxNumber, int version) {
		return resolvePath(ORG_DIR + rtxNumber + "_" + version + ".org");
	}

	/** The user's cached data of another user. */
	public static String cacheFilePath(int rtxNumber, int uid) {
		return resolvePath(cacheDirPath + rtxNumber + "/" + uid);
	}

	public static String getFileName(String path) {
		// With no slash, lastIndexOf gives -1 and the whole string is returned.
		return path.substring(path.lastIndexOf('/') + 1);
	}

	public static boolean isFileExist(String path) {
		return path != null && new File(path).exists();
	}

	public static boolean isValidFile(String path) {
		return isFileExist(path) && new File(path).length() > 0;
	}

	public static long getFileSize(String path) {
		return new File(path).length();
	}

	/** How many downloaded copies of a file name there are already. */
	public static int getFileCount(String name) {
		String[] names = new File(resolvePath(FILE_DIR)).list();
		int count = 0;
		for (int i = 0; names != null && i < names.length; i++) {
			// Strips the first "(n)" sitting just before a dot or at the end, so "a(2).txt" counts
			// as "a.txt"; the unnumbered original counts too.
			if (names[i].replaceFirst("\\(\\d+\\)(?=\\.|$)", "").equals(name)) {
				count++;
			}
		}
		return count;
	}

	public static String toCacheKey(String path) {
		// Hash codes can collide, so two paths may share a key.
		return Integer.toHexString(path.hashCode());
	}

	/**
	 * Divides by 1024 until the value is below 1024 or the unit is T: 1536 gives "1.50KB", 1023
	 * gives "1023B".
	 */
	public static String formatFileSize(long size) {
		if (size < 1024) {
			return size + "B";
		}
		String units = "KMGT";
		double v = size;
		int u = -1;
		while (v >= 1024 && u < units.length() - 1) {
			v /= 1024;
			u++;
		}
		return String.format(Locale.US, "%.2f%sB", v, units.charAt(u));
	}

	/** Deletes a file or a folder with everything in it. */
	public static boolean deleteFile(File file) {
		// listFiles is null for a plain file, which ends the recursion. Only the top delete's
		// result is returned, and a child left behind makes it fail.
		File[] children = file.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteFile(c);
			}
		}
		return file.delete();
	}

	public static void deleteFiles(String[] paths) {
		for (String p : paths) {
			if (p != null) {
				deleteFile(new File(p));
			}
		}
	}

	public static boolean copyFile(String src, String target) {
		try {
			// A missing source throws while opening and gives false; write2SDFromInput closes the
			// stream.
			return write2SDFromInput(target, new File(src).length(), new FileInputStream(src)) != null;
		} catch (IOException e) {
			return false;
		}
	}

	/** Writes the stream to path (folders made as needed) and closes it; null on failure. */
	public static File write2SDFromInput(String path, long size, InputStream in) {
		File file = new File(path);
		file.getParentFile().mkdirs();
		// Both streams close here whether copying ends or fails; after a failure a partial file
		// may stay at path.
		try (InputStream is = in; OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			for (int n; (n = is.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return file;
		} catch (IOException e) {
			return null;
		}
	}

	/** Stores a text under a path. */
	public static boolean writeRecord(String path, String text) {
		return write2SDFromInput(path, text.length(), new java.io.ByteArrayInputStream(text.getBytes())) != null;
	}

	/** Decodes an image scaled down by a power of two to about width x height. */
	public static Bitmap decodeBitmap(String path, int width, int height) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, o);
		o.inSampleSize = 1;
		// Doubles the sample while the halved image still covers the target: 4000x3000 toward
		// 1000x750 goes 1, 2, 4 and decodes at 1000x750. An unreadable file leaves the size at -1,
		// so the sample stays 1 and the second decode returns null.
		while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height) {
			o.inSampleSize *= 2;
		}
		o.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, o);
	}

	/** Length of an audio file in seconds, 0 if unknown. */
	public static float getAudioDuration(String path) {
		MediaMetadataRetriever r = new MediaMetadataRetriever();
		try {
			r.setDataSource(path);
			String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			// The duration is in milliseconds: "2500" gives 2.5.
			return ms == null ? 0 : Long.parseLong(ms) / 1000f;
		} catch (RuntimeException e) {
			return 0;
		} finally {
			try {
				r.release();
			} catch (IOException e) {
				// nothing held
			}
		}
	}

	/** The list icon for a file name, chosen by its extension. */
	public static int getFileIconRes(String fileName) {
		// With no dot the whole name is taken as the extension, so "README" gets the unknown icon.
		String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.US);
		if (ext.matches("txt|log|doc|docx|xls|xlsx|ppt|pptx|pdf")) {
			return R.drawable.txt;
		} else if (ext.matches("htm|html")) {
			return R.drawable.htm;
		} else if (ext.matches("mp4|3gp|avi|mkv|rmvb|wmv")) {
			return R.drawable.movie;
		} else if (ext.matches("mp3|amr|wav|aac|spx|speex")) {
			return R.drawable.music;
		} else if (ext.matches("jpg|jpeg|jpe|png|gif|bmp")) {
			return R.drawable.photo;
		} else if (ext.equals("apk")) {
			return R.drawable.pkg;
		} else if (ext.matches("zip|rar|7z|gz")) {
			return R.drawable.zip;
		}
		return R.drawable.unknow;
	}

	/**
	 * Writes the new org file from the old one and a diff. The old content is cut into blocks of
	 * diff.getPageSize() bytes; each id of the diff, in order, copies old block id when it is 0 or
	 * more, and the diff's next file when it is negative.
	 */
	public static void applyOrgDiff(OutputStream out, InputStream oldOrg, PageInfo diff) throws IOException {
		// The whole old file is read into memory first; out is left open and unflushed for the
		// caller.
		java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = oldOrg.read(buf)) > 0;) {
			buffer.write(buf, 0, n);
		}
		byte[] old = buffer.toByteArray();
		int size = diff.getPageSize();
		int next = 0;
		for (int id : diff.getIdList()) {
			if (id >= 0) {
				int from = id * size;
				// Block ids count from 0, and the last block may be short: with page size 4 and 10
				// old bytes, block 2 is bytes 8 and 9.
				out.write(old, from, Math.min(size, old.length - from));
			} else {
				// Only the order of negative ids matters, not their value: the first one takes
				// file 0, the next file 1.
				out.write(diff.getFile(next++).toByteArray());
			}
		}
	}
}
