/*
 * Carries one file's metadata between screens and services as a Parcelable, and copies itself with
 * copyInfo. Every field is a primitive or a String, so the parcel and the copy hold the whole
 * state.
 */
package com.belreno.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file carried by a message: its kind, name, local path, where the file server keeps it
 * (directory = the upload's guid, url = its key), the conversation and message it belongs to,
 * and the transfer state kept in t_message (sortOrder = fileAction, rank = fileState).
 * flags tell how it is sent (FileUtils.FLAG_*, ChatConstants.NEW/SENT), status how the send went,
 * count the result code of the last upload or download.
 */
public class FileInfo implements Parcelable, Cloneable {
	private int type, sortOrder, rank, flags, status, count;
	private long size;
	private boolean checked;
	/**
	 * name, path, sessionId and msgGuid start null; only directory and url start empty.
	 */
	private String name, path, directory = "", url = "", sessionId, msgGuid; // empty until the upload names them

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	/** The local file. */
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public String getDirectory() { return directory; }
	public void setDirectory(String directory) { this.directory = directory; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public long getSize() { return size; }
	public void setSize(long size) { this.size = size; }
	/** The conversation guid. */
	public String getSessionId() { return sessionId; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
	/** The guid of the message that carries the file. */
	public String getAuthor() { return msgGuid; }
	public void setMsgGuid(String msgGuid) { this.msgGuid = msgGuid; }
	public int getSortOrder() { return sortOrder; }
	public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
	public int getRank() { return rank; }
	public void setRank(int rank) { this.rank = rank; }
	public int getFlags() { return flags; }
	public void setFlags(int flags) { this.flags = flags; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public synchronized boolean isChecked() { return checked; } // waits while FileLimitTask's notice holds the flag
	public synchronized void setChecked(boolean checked) { this.checked = checked; }

	/**
	 * A field-by-field clone; since every field is a primitive or an immutable String, changes to
	 * the copy never reach the original. Cloneable is implemented, so the AssertionError cannot
	 * happen.
	 */
	public FileInfo copyInfo() {
		try {
			return (FileInfo) clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * No file descriptors are written, hence 0.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel p, int flags) {
		// The int array order is a contract with createFromParcel: type, sortOrder, rank, flags,
		// status, count, then checked as 1 or 0. The size follows, then the six strings. A new
		// field must be added to both sides in the same place. The parameter flags hides the
		// field, hence this.flags.
		p.writeIntArray(new int[] { type, sortOrder, rank, this.flags, status, count, checked ? 1 : 0 });
		p.writeLong(size);
		p.writeStringArray(new String[] { name, path, directory, url, sessionId, msgGuid });
	}

	public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
		public FileInfo createFromParcel(Parcel p) {
			FileInfo f = new FileInfo();
			int[] i = p.createIntArray();
			// Indices follow writeToParcel's order; checked comes back true for any nonzero value.
			f.type = i[0]; f.sortOrder = i[1]; f.rank = i[2]; f.flags = i[3]; f.status = i[4]; f.count = i[5]; f.checked = i[6] != 0;
			f.size = p.readLong();
			String[] s = p.createStringArray();
			f.name = s[0]; f.path = s[1]; f.directory = s[2]; f.url = s[3]; f.sessionId = s[4]; f.msgGuid = s[5];
			return f;
		}

		public FileInfo[] newArray(int size) {
			return new FileInfo[size];
		}
	};
}
